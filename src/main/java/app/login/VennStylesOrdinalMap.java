/*
 * Maps the ordinals of VennStyles.Euler, Tao and Einstein to switch case numbers 1, 2 and 3. A
 * constant missing at runtime throws NoSuchFieldError, which is caught so its slot stays 0, as do
 * any other constants.
 */
package app.login;

import com.dorravex.model.theme.VennStyles;

public abstract class VennStylesOrdinalMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        int[] ordinals = new int[VennStyles.values().length];
        try {
            ordinals[VennStyles.Euler.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VennStyles.Tao.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VennStyles.Einstein.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$VennStyles = ordinals;
    }
}
