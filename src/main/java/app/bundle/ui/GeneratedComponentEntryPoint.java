/*
 * Marker type with no members; the generated component is cast to it before injection.
 */
package app.bundle.ui;

public interface GeneratedComponentEntryPoint {
}
