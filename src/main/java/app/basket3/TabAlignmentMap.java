/*
 * Holds two tables from enum ordinals to case numbers. TabAlignment Center, End, Start and Spaced
 * map to 1 through 4. LabelAlignment Center and End map to 1 and 2. Every other constant reads as
 * 0.
 */
package app.basket3;

import com.dorravex.model.theme.base.LabelAlignment;
import com.dorravex.model.theme.basket.TabAlignment;

public abstract class TabAlignmentMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$basket$TabAlignment;
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;

    static {
        int[] tabAlignmentMap = new int[TabAlignment.values().length];
        // Each store is wrapped, so a NoSuchFieldError for a constant absent at run time leaves
        // that slot at 0 and does not fail class initialisation.
        try {
            tabAlignmentMap[TabAlignment.Center.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tabAlignmentMap[TabAlignment.End.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tabAlignmentMap[TabAlignment.Start.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tabAlignmentMap[TabAlignment.Spaced.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$basket$TabAlignment = tabAlignmentMap;
        int[] labelAlignmentMap = new int[LabelAlignment.values().length];
        try {
            labelAlignmentMap[LabelAlignment.Center.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labelAlignmentMap[LabelAlignment.End.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = labelAlignmentMap;
    }
}
