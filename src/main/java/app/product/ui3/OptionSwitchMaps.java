/*
 * Builds two tables from enum ordinals to switch case numbers. VennCrossStyle NORMAL, SMALL and
 * NONE map to 1, 2 and 3, and OptionDisplayType Text, SwatchImage and SwatchHexColor also map to
 * 1, 2 and 3. Constants not listed keep 0, so they match no numbered case.
 */
package app.product.ui3;

import com.dorravex.model.vlayout.OptionDisplayType;
import com.dorravex.model.vlayout.VennCrossStyle;

public abstract class OptionSwitchMaps {
    public static final int[] $SwitchMap$com$dorravex$model$vlayout$VennCrossStyle;
    public static final int[] $SwitchMap$com$dorravex$model$vlayout$OptionDisplayType;

    static {
        int[] iArr = new int[VennCrossStyle.values().length];
        // Each lookup has its own try, so a constant missing at runtime raises a NoSuchFieldError
        // that only leaves its slot at 0 instead of failing class initialization.
        try {
            iArr[VennCrossStyle.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VennCrossStyle.SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[VennCrossStyle.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$dorravex$model$vlayout$VennCrossStyle = iArr;
        int[] iArr2 = new int[OptionDisplayType.values().length];
        try {
            iArr2[OptionDisplayType.Text.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[OptionDisplayType.SwatchImage.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[OptionDisplayType.SwatchHexColor.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$dorravex$model$vlayout$OptionDisplayType = iArr2;
    }
}
