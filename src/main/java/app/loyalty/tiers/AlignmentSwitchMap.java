/*
 * Maps each Alignment ordinal to a case number, Center 1, Start 2, Left 3, End 4, Right 5, and any
 * other constant to 0.
 */
package app.loyalty.tiers;

import com.dorravex.model.config.Alignment;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$Alignment;

    static {
        int[] iArr = new int[Alignment.values().length];
        // Each store has its own try, so a constant missing from the loaded Alignment class leaves
        // only its slot at 0 rather than failing class initialization.
        try {
            iArr[Alignment.Center.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Alignment.Start.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Alignment.Left.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Alignment.End.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[Alignment.Right.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$dorravex$model$config$Alignment = iArr;
    }
}
