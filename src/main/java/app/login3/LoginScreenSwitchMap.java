/*
 * Static tables, built once at class load, that map enum ordinals to small case numbers for switch
 * statements over login screen state, login screen type and auth action. Each assignment sits in
 * its own try block, so a constant missing at run time only leaves its slot at 0 and class
 * initialization still succeeds.
 */
package app.login3;

import com.dorravex.model.theme.login.LoginScreenType;

import app.theme.mapping.LoginScreenState;

public abstract class LoginScreenSwitchMap {
    public static final int[] $SwitchMap$router$LoginScreenState;
    public static final int[] $SwitchMap$login$LoginScreenMode;

    static {
        int[] iArr = new int[LoginScreenState.values().length];
        try {
            // The state table puts case 1 in slot 1 and case 2 in slot 0; any other ordinal stays
            // 0 and matches no case.
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LoginScreenState normal = LoginScreenState.NORMAL;
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        // The type table: AppLogin 1, AccountLogin
        // 2, CartLogin 3, RewardLogin 4.
        int[] iArr2 = new int[LoginScreenType.values().length];
        try {
            iArr2[LoginScreenType.AppLogin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[LoginScreenType.AccountLogin.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[LoginScreenType.CartLogin.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[LoginScreenType.RewardLogin.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$router$LoginScreenState = iArr;
        // In the auth action table, slots 0 and 2 get cases 1 and 2; slot 1 and any higher ordinal
        // stay 0.
        int[] iArr3 = new int[AuthAction.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AuthAction loginMode = AuthAction.LOGIN;
            iArr3[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$login$LoginScreenMode = iArr3;
    }
}
