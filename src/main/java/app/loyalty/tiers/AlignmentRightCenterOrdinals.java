/*
 * Builds a table from each Alignment ordinal to a small case number: Right maps to 1 and Center to
 * 2. Every other constant stays 0, and a constant missing at run time leaves its slot at 0 instead
 * of failing class setup.
 */
package app.loyalty.tiers;

import com.dorravex.model.config.Alignment;

/**
 * Ordinal lookup table used when switching over {@link Alignment}.
 */
public abstract class AlignmentRightCenterOrdinals {
    public static final int[] $SwitchMap$com$dorravex$model$config$Alignment;

    static {
        int[] ordinals = new int[Alignment.values().length];
        try {
            ordinals[Alignment.Right.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Alignment.Center.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$Alignment = ordinals;
    }
}
