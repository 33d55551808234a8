/*
 * Wraps a focus manager as a no-argument action that clears focus without forcing it and returns
 * Unit; every kind value, including 0, takes the same path.
 */
package app.search.ui;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final FocusManager state;
    public DismissAction(FocusManager loginFormState, int i) {
        this.kind = i;
        this.state = loginFormState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
            case 1:
            case 2:
            default:
                this.state.clearFocus(false);
                Unit unit = Unit.INSTANCE;
                return unit;
        }
    }
}
