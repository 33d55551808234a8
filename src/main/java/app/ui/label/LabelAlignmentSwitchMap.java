/*
 * Precomputes tables mapping LabelAlignment and VennTextDecoration ordinals to fixed case numbers,
 * so switches over these enums do not depend on their declaration order.
 */
package app.ui.label;

import com.dorravex.model.theme.base.LabelAlignment;
import com.dorravex.model.theme.base.VennTextDecoration;

public abstract class LabelAlignmentSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$VennTextDecoration;

    static {
        // Sized from values() so every ordinal has a slot; constants not set here stay 0, which no
        // case number uses.
        int[] iArr = new int[LabelAlignment.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError; catching it leaves that slot
            // at 0 instead of failing class loading.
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
        int[] iArr2 = new int[VennTextDecoration.values().length];
        try {
            iArr2[VennTextDecoration.Underline.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[VennTextDecoration.Strikethrough.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$dorravex$model$theme$base$VennTextDecoration = iArr2;
    }
}
