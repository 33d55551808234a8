/*
 * Zero-argument callback that writes the stored string into a Compose MutableState and returns
 * Unit.
 */
package app.booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SetValueFunction implements Function0 {
    public final MutableState state;
    public final String value;
    public final int kind;

    public final Object invoke() {
        // Both branches do the same write, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order is value, then state, then kind.
     */
    public SetValueFunction(String value, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }
}
