/*
 * Table mapping LabelAlignment ordinals to 1 for Center, 2 for End and 3 for Start, built the same
 * way as in LabelAlignmentSwitchMap; unset or missing constants read as 0.
 */
package app.ui.label;

import com.dorravex.model.theme.base.LabelAlignment;

public abstract class LabelStyleSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;

    static {
        int[] iArr = new int[LabelAlignment.values().length];
        try {
            iArr[LabelAlignment.Center.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LabelAlignment.End.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LabelAlignment.Start.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = iArr;
    }
}
