/*
 * Builds three lookup tables, one per CTA enum, each turning an enum constant's ordinal into a
 * small case number starting at 1. Each table is sized to the enum's value count when the class
 * initialises, so indexing with any constant's ordinal stays in range. Constants that are not
 * listed keep the default 0.
 */
package app.productpage;

import com.dorravex.model.theme.plp.CtaIconLayout;
import com.dorravex.model.theme.plp.CtaSource;
import com.dorravex.model.theme.plp.CtaType;

public abstract class CtaSwitchMaps {
    /**
     * Example: the slot at CtaIconLayout.Share's ordinal holds 3, and any layout not listed reads
     * 0.
     */
    public static final int[] $SwitchMap$com$dorravex$model$theme$plp$CtaIconLayout;
    public static final int[] $SwitchMap$com$dorravex$model$theme$plp$CtaSource;
    public static final int[] $SwitchMap$com$dorravex$model$theme$plp$CtaType;

    static {
        int[] iconLayoutMapping = new int[CtaIconLayout.values().length];
        // Each write sits in its own try block. A constant absent at run time therefore raises
        // NoSuchFieldError only for that slot, which stays 0, and class initialisation continues.
        try {
            iconLayoutMapping[CtaIconLayout.QuantityPicker.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconLayoutMapping[CtaIconLayout.Wishlist.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iconLayoutMapping[CtaIconLayout.Share.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$plp$CtaIconLayout = iconLayoutMapping;
        int[] sourceMapping = new int[CtaSource.values().length];
        try {
            sourceMapping[CtaSource.Tag.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[CtaSource.Metafield.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[CtaSource.VariantMetafield.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[CtaSource.Default.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$plp$CtaSource = sourceMapping;
        // Eight CtaType constants get the numbers 1 to 8 in the order written here, independent of
        // their declared ordinals.
        int[] typeMapping = new int[CtaType.values().length];
        try {
            typeMapping[CtaType.PreOrder.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[CtaType.Sale.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[CtaType.ComingSoon.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[CtaType.SoldOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[CtaType.OutOfStock.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[CtaType.Checkout.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[CtaType.Bundle.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[CtaType.AddToBasket.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$plp$CtaType = typeMapping;
    }
}
