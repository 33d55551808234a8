/*
 * Maps each ProductCardOrientation ordinal to a switch case number: VERTICAL to 1, HORIZONTAL to
 * 2, and any other constant to 0. A constant missing at runtime is skipped, so its slot stays 0.
 */
package app.compose2;

import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class ProductCellWhenMappings {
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
