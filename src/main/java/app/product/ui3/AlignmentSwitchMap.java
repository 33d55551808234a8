/*
 * Builds a table from Alignment ordinals to switch case numbers: Right maps to 1, Center to 2, and
 * every other constant keeps 0.
 */
package app.product.ui3;

import com.dorravex.model.config.Alignment;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$Alignment;

    static {
        int[] iArr = new int[Alignment.values().length];
        try {
            iArr[Alignment.Right.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Alignment.Center.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$dorravex$model$config$Alignment = iArr;
    }
}
