/*
 * Builds two ordinal-to-case tables for switching on enums. ProductCardOrientation maps VERTICAL
 * to 1 and HORIZONTAL to 2. ScreenOrigin maps the nine constants listed here to 1 through 9, in
 * the order given. Constants not listed keep 0.
 */
package app.theme.mapping;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class ScreenSwitchMappings {
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;
    public static final int[] $SwitchMap$com$dorravex$model$shared$ScreenOrigin;

    static {
        // Sized from values(), so every ordinal has a slot. Unlisted ones read as 0, which falls
        // to a switch's default branch.
        int[] orientations = new int[ProductCardOrientation.values().length];
        try {
            orientations[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            orientations[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = orientations;
        int[] origins = new int[ScreenOrigin.values().length];
        // As with the orientations, each assignment has its own guard, so a constant absent at run
        // time leaves its slot at 0 without stopping the rest. For example, if CART were missing,
        // PDP and PLP would still get 1 and 2, and ORDERS would still get 4.
        try {
            origins[ScreenOrigin.PDP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            origins[ScreenOrigin.PLP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            origins[ScreenOrigin.CART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            origins[ScreenOrigin.ORDERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            origins[ScreenOrigin.WISHLIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            origins[ScreenOrigin.HOMEPAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // NONE is a listed constant and gets case 7, not 0, so it stays distinct from unmapped
        // values.
        try {
            origins[ScreenOrigin.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            origins[ScreenOrigin.LOYALTY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            origins[ScreenOrigin.SMART_SEARCH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorravex$model$shared$ScreenOrigin = origins;
    }
}
