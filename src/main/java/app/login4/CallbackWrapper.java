/*
 * Runs a supplied callback and then asks a FocusManager to clear focus, packaged as a no-argument
 * function that returns Unit.
 */
package app.login4;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackWrapper implements Function0 {
    /**
     * Any int is accepted. Values below 0 or above 7 go to the default branch, which does the same
     * work as the numbered ones.
     */
    public final int variant;
    public final Function0 callback;
    /**
     * This is the FocusManager cleared after each callback, and it must be non-null when invoke
     * runs.
     */
    public final FocusManager formState;

    public CallbackWrapper(Function0 callback, FocusManager formState, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.formState = formState;
    }

    // Every variant runs the callback and then resets the form state.
    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.variant) {
            case 0: {
                // The callback runs first. If it throws, clearFocus is never reached and focus
                // stays where it was.
                this.callback.invoke();
                // Passing false asks for a non-forced clear, so a component that has captured
                // focus can keep it.
                this.formState.clearFocus(false);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke();
                this.formState.clearFocus(false);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke();
                this.formState.clearFocus(false);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke();
                this.formState.clearFocus(false);
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke();
                this.formState.clearFocus(false);
                return Unit.INSTANCE;
            }
            case 5: {
                this.callback.invoke();
                this.formState.clearFocus(false);
                return Unit.INSTANCE;
            }
            case 6: {
                this.callback.invoke();
                this.formState.clearFocus(false);
                return Unit.INSTANCE;
            }
            case 7: {
                this.callback.invoke();
                this.formState.clearFocus(false);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke();
                this.formState.clearFocus(false);
                return Unit.INSTANCE;
            }
        }
    }
}
