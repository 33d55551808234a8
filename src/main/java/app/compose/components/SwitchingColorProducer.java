/*
 * ColorProducer whose kind chooses how source is read: 0 casts it to d_2, and any other kind casts
 * it to c_2, returning that object's c field.
 */
package app.compose.components;

import graphics.ColorProducer;
import app.ui.selection.SelectionState;

public final class SwitchingColorProducer implements ColorProducer {
    public final int kind;
    public final SelectionState source;

    public SwitchingColorProducer(SelectionState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final long value() {
        // source must be of the type its kind expects, or the cast fails.
        switch (kind) {
            case 0:
                return ((androidx.compose.material.d_2) source).c;
            default:
                return ((androidx.compose.material3.c_2) source).c;
        }
    }
}
