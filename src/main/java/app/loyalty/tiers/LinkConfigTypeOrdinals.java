/*
 * Builds a table from each LinkConfigType ordinal to a case number: BuyNow maps to 1 and
 * AddToBasket to 2. Unlisted constants keep 0, and catching NoSuchFieldError lets the table build
 * even when a listed constant is absent at run time.
 */
package app.loyalty.tiers;

import com.dorravex.model.theme.base.LinkConfigType;

/**
 * Ordinal lookup table used when switching over {@link LinkConfigType}.
 */
public abstract class LinkConfigTypeOrdinals {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LinkConfigType;

    static {
        int[] ordinals = new int[LinkConfigType.values().length];
        try {
            ordinals[LinkConfigType.BuyNow.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LinkConfigType.AddToBasket.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$base$LinkConfigType = ordinals;
    }
}
