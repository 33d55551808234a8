/*
 * Empty final class with no members; it exists as a type.
 */
package app.settings;

public final class ConsentMarkerK {
}
