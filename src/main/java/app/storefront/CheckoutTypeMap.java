/*
 * Table from CheckoutType ordinal to switch case number. Extensibility maps to 1 and every other
 * ordinal stays 0; a NoSuchFieldError for that constant is ignored.
 */
package app.storefront;

import com.dorravex.model.config.CheckoutType;

public abstract class CheckoutTypeMap {

    public static final int[] $SwitchMap$com$dorravex$model$config$CheckoutType;

    static {
        int[] ordinals = new int[CheckoutType.values().length];
        try {
            ordinals[CheckoutType.Extensibility.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$dorravex$model$config$CheckoutType = ordinals;
    }
}
