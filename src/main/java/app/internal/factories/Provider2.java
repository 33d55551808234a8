package app.internal.factories;

/**
 * The type MetaProviders is handed out as; the code calls no member through it.
 */
public interface Provider2 {
}
