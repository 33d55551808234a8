/*
 * Declares a marker type with no methods or constants.
 */
package app.click;

public interface ClickMarker {
}
