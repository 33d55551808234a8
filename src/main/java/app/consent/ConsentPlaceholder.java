/*
 * Empty final class with no fields or methods, so it carries no state.
 */
package app.consent;

public final class ConsentPlaceholder {
}
