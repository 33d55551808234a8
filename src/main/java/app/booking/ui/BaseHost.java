/*
 * Abstract base type with no members; it adds no state or behaviour.
 */
package app.booking.ui;

public abstract class BaseHost {
}
