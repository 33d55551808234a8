/*
 * Class-load-time switch tables for checkout: the Hypatia and Einstein styles map to cases 1 and
 * 2, and the Extensibility checkout type maps to case 1. Every other ordinal stays 0, and a
 * constant missing at run time leaves its slot at 0 instead of failing initialization.
 */
package checkout;

import com.dorravex.model.config.CheckoutType;
import com.dorravex.model.theme.VennStyles;

public abstract class ThemeCheckoutSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;
    public static final int[] $SwitchMap$com$dorravex$model$config$CheckoutType;

    static {
        int[] iArr = new int[VennStyles.values().length];
        try {
            iArr[VennStyles.Hypatia.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[VennStyles.Einstein.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorravex$model$theme$VennStyles = iArr;
        int[] iArr2 = new int[CheckoutType.values().length];
        try {
            iArr2[CheckoutType.Extensibility.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorravex$model$config$CheckoutType = iArr2;
    }
}
