/*
 * Captures a modifier, a product info bar config, a product state, a price currency handler, a
 * price formatter, a variation state and two booleans so that the product info bar can be drawn
 * again. invoke casts its first argument to Composer and requires the second to be an Integer. It
 * then calls CountrySettingsItem.ProductInfoBar with the captured values in field order, followed
 * by the composer, the updated change flags and the default flags.
 */
package app.loyalty.tiers;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.vlayout.VProductInfoBar;

import currency.PriceCurrencyHandler;

import infobar.CountrySettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.pricing.PriceFormatter;


/**
 * Restart lambda that re-invokes the product info bar composable with its captured arguments.
 */
public final class ProductInfoBarLambda implements Function2 {
    public final Modifier modifier;
    public final VProductInfoBar productInfoBar;
    public final ProductState product;
    public final PriceCurrencyHandler actions;
    public final PriceFormatter selector;
    public final ProductVariationState variationState;
    public final boolean isLoading;
    public final boolean isEnabled;
    /**
     * Change flags from the first call; bit 0 is set and the result is passed through
     * updateChangedFlags on every invoke.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the final argument, unlike changedFlags. For example, captured
     * changedFlags 8 and defaultFlags 8 arrive as updateChangedFlags(9) and 8.
     */
    public final int defaultFlags;

    public ProductInfoBarLambda(Modifier modifier, VProductInfoBar productInfoBar, ProductState product, PriceCurrencyHandler actions, PriceFormatter selector, ProductVariationState variationState, boolean isLoading, boolean isEnabled, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.productInfoBar = productInfoBar;
        this.product = product;
        this.actions = actions;
        this.selector = selector;
        this.variationState = variationState;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        VProductInfoBar productInfoBar = this.productInfoBar;
        boolean isEnabled = this.isEnabled;
        int defaultFlags = this.defaultFlags;
        // The two booleans go after variationState, isLoading first, matching the field order.
        CountrySettingsItem.ProductInfoBar(this.modifier, productInfoBar, this.product, this.actions, this.selector, this.variationState, this.isLoading, isEnabled, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
