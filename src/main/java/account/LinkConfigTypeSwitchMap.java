/*
 * Maps LinkConfigType ordinals to switch case numbers: Logout is 1, DeleteAccount is 2 and
 * ManageSubscription is 3, while every other constant stays 0.
 */
package account;

import com.dorravex.model.theme.base.LinkConfigType;

public abstract class LinkConfigTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LinkConfigType;

    static {
        int[] map = new int[LinkConfigType.values().length];
        // Each entry is guarded, so a constant missing at run time leaves 0 instead of failing
        // class load.
        try {
            map[LinkConfigType.Logout.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LinkConfigType.DeleteAccount.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LinkConfigType.ManageSubscription.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$base$LinkConfigType = map;
    }
}
