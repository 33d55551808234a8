/*
 * Builds, once at class load, an int array indexed by VennTabBarItemBadge ordinal: WishlistCount
 * maps to 1, BasketCount to 2 and None to 3.
 */
package app.tabbar;

import com.dorravex.model.config.VennTabBarItemBadge;

// Lookup table that maps VennTabBarItemBadge ordinals to switch case labels.
public abstract class TabBarItemBadgeMapping {
    public static final int[] $SwitchMap$com$dorravex$model$config$VennTabBarItemBadge;

    static {
        // Sized from the runtime enum, so any constant not assigned below stays 0.
        int[] mapping = new int[VennTabBarItemBadge.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is swallowed so the rest of
        // the table still fills.
        try {
            mapping[VennTabBarItemBadge.WishlistCount.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VennTabBarItemBadge.BasketCount.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VennTabBarItemBadge.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$VennTabBarItemBadge = mapping;
    }
}
