/*
 * No-argument callback that writes a fixed Boolean into a shared MutableState and returns Unit;
 * the type chosen at construction decides which value is written.
 */
package app.ui.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements Function0 {
    public final int type;
    public final MutableState $state;

    public ToggleStateAction(int type, MutableState state) {
        this.type = type;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$state;
        // Type 0 writes false. Every other type, such as 1 or -1, writes true, so two instances
        // over one state act as a clear and set pair.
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
