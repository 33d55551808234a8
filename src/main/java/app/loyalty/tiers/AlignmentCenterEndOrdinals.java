/*
 * Builds a table from each Alignment ordinal to a small case number: Center maps to 1 and End to
 * 2. Every other constant stays 0 and matches no case.
 */
package app.loyalty.tiers;

import com.dorravex.model.config.Alignment;

/**
 * Ordinal lookup table used when switching over {@link Alignment}.
 */
public abstract class AlignmentCenterEndOrdinals {
    public static final int[] $SwitchMap$com$dorravex$model$config$Alignment;

    static {
        int[] ordinals = new int[Alignment.values().length];
        // Each entry has its own try, so a listed constant that is missing at run time raises
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            ordinals[Alignment.Center.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Alignment.End.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$Alignment = ordinals;
    }
}
