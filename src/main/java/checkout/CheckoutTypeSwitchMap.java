/*
 * Class-load-time switch table that maps the Liquid checkout type to case 1; every other ordinal
 * stays 0, and if Liquid is missing at run time the whole table stays zero.
 */
package checkout;

import com.dorravex.model.config.CheckoutType;

public abstract class CheckoutTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$CheckoutType;

    static {
        int[] iArr = new int[CheckoutType.values().length];
        try {
            iArr[CheckoutType.Liquid.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorravex$model$config$CheckoutType = iArr;
    }
}
