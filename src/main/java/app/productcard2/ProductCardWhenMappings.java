/*
 * Lookup table indexed by ProductCardOrientation ordinal, with VERTICAL as case 1, HORIZONTAL as
 * case 2, and any other constant as 0. A NoSuchFieldError for a missing constant is caught and
 * leaves that slot 0.
 */
package app.productcard2;

import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class ProductCardWhenMappings {
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;

    static {
        int[] is = new int[ProductCardOrientation.values().length];
        try {
            is[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = is;
    }
}
