package app.ui.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import n0.Z_2;

/**
 * One class for two actions: type 0 clears the state to false, and any other type sets it to true.
 */
public final class ToggleStateAction implements Function0 {
    public final int type;
    public final Z_2 $state;

    public ToggleStateAction(int type, Z_2 state) {
        this.type = type;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        Z_2 state = this.$state;
        switch (this.type) {
            case 0:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
