package app.tabbar;

import com.dorravex.model.config.TabBarItemType;

// Lookup table that maps TabBarItemType ordinals to switch case labels.
public abstract class TabBarItemTypeMapping {
    /**
     * Entry stays 0 for any ordinal without a case, so a switch over it falls to the default
     * branch.
     */
    public static final int[] $SwitchMap$com$dorravex$model$config$TabBarItemType;

    static {
        int[] mapping = new int[TabBarItemType.values().length];
        try {
            // NoSuchFieldError is swallowed so a missing Basket constant leaves its slot at 0
            // instead of failing class load.
            mapping[TabBarItemType.Basket.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$TabBarItemType = mapping;
    }
}
