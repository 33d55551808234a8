/*
 * Fills three arrays once, at class load, that turn selected enum constants into small case
 * numbers by ordinal. Every constant not listed keeps the value 0.
 */
package app.categorypage;

import com.dorravex.model.config.ModuleType;
import com.dorravex.model.theme.base.LabelAlignment;
import com.dorravex.model.vlayout.VTextBoxSourceType;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$dorravex$model$vlayout$VTextBoxSourceType;
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;
    public static final int[] $SwitchMap$com$dorravex$model$config$ModuleType;

    static {
        // Sized from values(), so every constant's ordinal is a valid index. Unlisted constants
        // keep 0, a value none of the listed case numbers use.
        int[] sourceTypes = new int[VTextBoxSourceType.values().length];
        // NoSuchFieldError is caught so the table still loads if this constant is absent from the
        // enum at run time. Its slot then stays 0.
        try {
            sourceTypes[VTextBoxSourceType.Labels.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$vlayout$VTextBoxSourceType = sourceTypes;
        int[] alignments = new int[LabelAlignment.values().length];
        try {
            alignments[LabelAlignment.Center.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[LabelAlignment.End.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = alignments;
        // Example: VOptionsSelector's slot holds 2, so a switch on moduleTypes[type.ordinal()]
        // takes the case numbered 2 for it.
        int[] moduleTypes = new int[ModuleType.values().length];
        try {
            moduleTypes[ModuleType.VSingleVariationSelector.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            moduleTypes[ModuleType.VOptionsSelector.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            moduleTypes[ModuleType.VProductRelations.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$ModuleType = moduleTypes;
    }
}
