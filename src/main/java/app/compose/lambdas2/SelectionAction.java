/*
 * Acts as a no-argument callback that reports a selection to onSelected, with behaviour fixed by
 * mode. Mode 0 passes the inverse of the boolean held in the state. Mode 1 stores
 * Selections.ONETIME in the state and then passes null. Any other mode throws.
 */
package app.compose.lambdas2;

import com.dorravex.model.vlayout.Selections;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction implements Function0 {
    public final int mode;
    public final Function1 onSelected;
    public final MutableState selectionState;

    /**
     * The two-argument form fixes mode 1.
     */
    public SelectionAction(Function1 onSelected, MutableState anyBooleanState) {
        mode = 1;
        this.selectionState = anyBooleanState;
        this.onSelected = onSelected;
    }

    public SelectionAction(Function1 onSelected, MutableState anyBooleanState, int mode) {
        this.mode = mode;
        this.onSelected = onSelected;
        this.selectionState = anyBooleanState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 reads the state but never writes it back. For example, a stored true
                // sends false to onSelected, and the state keeps true unless something else
                // updates it. A non-Boolean value makes the cast fail.
                Boolean toggled = !((Boolean) this.selectionState.getValue());
                onSelected.invoke(toggled);
                return Unit.INSTANCE;
            case 1:
                // The state is written before the callback runs, so onSelected already sees
                // ONETIME stored.
                selectionState.setValue(Selections.ONETIME);
                onSelected.invoke(null);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("mode " + mode); // Intercom's survey choice: SelectionActionLibraryCopies
        }
    }
}
