/*
 * Builds lookup tables that turn enum ordinals into small case numbers for switch statements over
 * card orientation and screen origin. Each table is sized to its enum's constant count at runtime,
 * and any ordinal left unset keeps the value 0.
 */
package app.startup2;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class ProductSwitchMaps {
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;
    public static final int[] $SwitchMap$com$dorravex$model$shared$ScreenOrigin;

    static {
        int[] orientationMap = new int[ProductCardOrientation.values().length];
        try {
            // Each store has its own try block: if the constant is absent from the enum at
            // runtime, NoSuchFieldError is swallowed and that entry stays 0, which falls to the
            // default branch.
            orientationMap[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientationMap[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = orientationMap;
        int[] originMap = new int[ScreenOrigin.values().length];
        try {
            // Example: PLP maps to 1 and CART to 4, while any constant not listed here reads 0.
            originMap[ScreenOrigin.PLP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            originMap[ScreenOrigin.ORDERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            originMap[ScreenOrigin.WISHLIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            originMap[ScreenOrigin.CART.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$shared$ScreenOrigin = originMap;
    }
}
