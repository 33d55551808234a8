/*
 * Memberless interface that InputBoxClickListener casts to InputBoxDependencies to reach the send
 * dependencies.
 */
package messaging.inputbox.internal;

public interface InputBoxCallbacks {
}
