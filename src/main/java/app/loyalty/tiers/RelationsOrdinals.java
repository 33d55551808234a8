/*
 * Builds three independent tables from enum ordinals to small case numbers. Alignment maps Right
 * to 1 and Center to 2; VProductRelationsDisplayType maps SCROLL to 1 and GRID to 2.
 * VProductRelationsDisplaySource maps Text to 1, Image to 2 and SwatchHexColor to 3. Unlisted
 * constants keep 0 and match no case.
 */
package app.loyalty.tiers;

import com.dorravex.model.config.Alignment;
import com.dorravex.model.vlayout.VProductRelationsDisplaySource;
import com.dorravex.model.vlayout.VProductRelationsDisplayType;

/**
 * Ordinal lookup tables used when switching over alignments and product relation display settings.
 */
public abstract class RelationsOrdinals {
    public static final int[] $SwitchMap$com$dorravex$model$config$Alignment;
    public static final int[] $SwitchMap$com$dorravex$model$vlayout$VProductRelationsDisplayType;
    public static final int[] $SwitchMap$com$dorravex$model$vlayout$VProductRelationsDisplaySource;

    static {
        // Same mapping as AlignmentRightCenterOrdinals; any other alignment reads 0.
        int[] alignmentOrdinals = new int[Alignment.values().length];
        try {
            alignmentOrdinals[Alignment.Right.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentOrdinals[Alignment.Center.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$Alignment = alignmentOrdinals;
        // Each table uses its own array and each entry its own try, so a constant that raises
        // NoSuchFieldError leaves only its own slot at 0.
        int[] displayTypeOrdinals = new int[VProductRelationsDisplayType.values().length];
        try {
            displayTypeOrdinals[VProductRelationsDisplayType.SCROLL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            displayTypeOrdinals[VProductRelationsDisplayType.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$vlayout$VProductRelationsDisplayType = displayTypeOrdinals;
        // Source numbers run from 1 to 3 in listing order.
        int[] displaySourceOrdinals = new int[VProductRelationsDisplaySource.values().length];
        try {
            displaySourceOrdinals[VProductRelationsDisplaySource.Text.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            displaySourceOrdinals[VProductRelationsDisplaySource.Image.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            displaySourceOrdinals[VProductRelationsDisplaySource.SwatchHexColor.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Each field is assigned only after its table is filled.
        $SwitchMap$com$dorravex$model$vlayout$VProductRelationsDisplaySource = displaySourceOrdinals;
    }
}
