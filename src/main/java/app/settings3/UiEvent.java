/*
 * Base type for settings events such as NavigateBack and ShowError.
 */
package app.settings3;

public abstract class UiEvent {
}
