/*
 * Maps Alignment ordinals to case numbers for a switch that handles only Right (1) and Center (2);
 * every other constant stays 0.
 */
package app.loyalty.tiers;

import com.dorravex.model.config.Alignment;

public abstract class RightAlignmentSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$Alignment;

    static {
        int[] iArr = new int[Alignment.values().length];
        // A missing constant only leaves its own slot at 0.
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
