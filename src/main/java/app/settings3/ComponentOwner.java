/*
 * Marker interface with no members; injectDependencies casts the generated component to it.
 */
package app.settings3;

public interface ComponentOwner {
}
