package app.collection;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler over a boolean state, kind chosen by the caller (LoginStateContent): kinds 21 to 24
 * flip the state (the icon buttons that switch between two painters on it), kind 26 and any other
 * kind set it to false (the dismiss button of a dialog shown while the state is true).
 */
public final class MessageState implements Function0 {
    public final int kind;
    public final State state;

    public MessageState(int kind, State state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = (MutableState) this.state;
        switch (this.kind) {
            case 21:
            case 22:
            case 23:
            case 24:
                mutableState.setValue(!((Boolean) mutableState.getValue()));
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
