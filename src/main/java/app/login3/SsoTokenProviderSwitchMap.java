/*
 * Class-load-time switch table for SSO token providers: Capillary maps to case 1 and AUTH0 to case
 * 2. Every other ordinal stays 0, and a constant missing at run time is skipped.
 */
package app.login3;

import com.dorravex.model.api.login.SSOTokenProvider;

public abstract class SsoTokenProviderSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$api$login$SSOTokenProvider;

    static {
        int[] iArr = new int[SSOTokenProvider.values().length];
        try {
            iArr[SSOTokenProvider.Capillary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SSOTokenProvider.AUTH0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorravex$model$api$login$SSOTokenProvider = iArr;
    }
}
