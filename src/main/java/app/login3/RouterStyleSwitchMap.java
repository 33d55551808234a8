/*
 * Class-load-time tables that turn enum ordinals into switch case numbers, one for login screen
 * state and one for style. A constant missing at run time only leaves its slot at 0.
 */
package app.login3;

import com.dorravex.model.theme.VennStyles;

import app.theme.mapping.LoginScreenState;

public abstract class RouterStyleSwitchMap {
    public static final int[] $SwitchMap$router$LoginScreenState;

    static {
        int[] iArr = new int[LoginScreenState.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LoginScreenState normal = LoginScreenState.NORMAL;
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Euler, Cardano and Einstein map to cases 1, 2 and 3; every other style ordinal stays 0.
        int[] iArr2 = new int[VennStyles.values().length];
        try {
            iArr2[VennStyles.Euler.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[VennStyles.Cardano.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[VennStyles.Einstein.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$router$LoginScreenState = iArr2;
    }
}
