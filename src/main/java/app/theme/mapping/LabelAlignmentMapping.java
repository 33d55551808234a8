/*
 * Builds a lookup table from LabelAlignment ordinals to switch case numbers: Start is 1, Center 2,
 * End 3, and any other constant 0.
 */
package app.theme.mapping;

import com.dorravex.model.theme.base.LabelAlignment;

public abstract class LabelAlignmentMapping {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;

    static {
        int[] alignments = new int[LabelAlignment.values().length];
        // Each entry has its own try block, so a constant missing at run time (NoSuchFieldError)
        // leaves only that slot at 0.
        try {
            alignments[LabelAlignment.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            alignments[LabelAlignment.Center.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            alignments[LabelAlignment.End.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = alignments;
    }
}
