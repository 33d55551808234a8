/*
 * Replays one of four product-cell composables, which all take the same state, theme, options,
 * content slot and two callbacks. A constructor captures those values plus a flag word and a
 * variant number. When invoke is called with a Composer and an int, it forwards the captured
 * values to the composable chosen by variant, so one class serves several call sites. The incoming
 * int is only cast and then ignored; the stored flags, with their lowest bit set, are what reach
 * the callee.
 */
package app.compose.state;

import androidx.compose.runtime.Composer;

import app.productcell7.ProductCellComposables;
import product2.ProductCellRenderer;
import app.compose.summary.ProductCell;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ProductCellContent implements Function2 {
    // Selects which composable this shared callback forwards to.
    public final int variant;
    public final ProductState productState;
    public final ProductCellTheme theme;
    public final ProductCellOptions options;
    public final Function2 content;
    public final Function1 action;
    public final Function1 secondaryAction;
    /**
     * Flag word from the first call, sent again on each invocation after
     * ComposerUtils.updateChangedFlags.
     */
    public final int changed;

    /**
     * Takes theme before options, and the flag word before the variant; the second constructor
     * differs only in swapping theme and options, so a call site must match the order it was
     * written for.
     */
    public ProductCellContent(ProductState productState, ProductCellTheme productCellTheme, ProductCellOptions productCellOptions, Function2 function2, Function1 function1, Function1 function12, int i, int i2) {
        this.variant = i2;
        this.productState = productState;
        this.theme = productCellTheme;
        this.options = productCellOptions;
        this.content = function2;
        this.action = function1;
        this.secondaryAction = function12;
        this.changed = i;
    }

    public ProductCellContent(ProductState productState, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, Function2 function2, Function1 function1, Function1 function12, int i, int i2) {
        this.variant = i2;
        this.productState = productState;
        this.options = productCellOptions;
        this.theme = productCellTheme;
        this.content = function2;
        this.action = function1;
        this.secondaryAction = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 goes to priceRow, 1 to ProductPriceSection and 2 to renderProductInfo; any
        // other value, negative ones included, goes to PriceAndBasketRow.
        switch (this.variant) {
            case 0:
                // The cast of the second argument throws ClassCastException for a non-Integer and,
                // like intValue in the other branches, NullPointerException for null; its value is
                // never used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Function1 function1 = this.action;
                Function1 function12 = this.secondaryAction;
                // Example: a stored flag word of 6 becomes 6 | 1 = 7 before updateChangedFlags,
                // while a value that is already odd is unchanged by the OR.
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProductState productState = this.productState;
                final Function2 function2 = this.content;
                // These callees take flags and composer first, then state, theme, options and the
                // two callbacks, with the content slot last.
                ProductCellKt.priceRow(changedFlags, composer, productState, this.theme, this.options, function1, function12, function2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                final ProductState productState2 = this.productState;
                final ProductCellOptions productCellOptions = this.options;
                final ProductCellTheme productCellTheme = this.theme;
                final Function2 function22 = this.content;
                Function1 function13 = this.action;
                Function1 function14 = this.secondaryAction;
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProductCell.ProductPriceSection(changedFlags2, composer2, productState2, productCellTheme, productCellOptions, function13, function14, function22);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                final ProductState productState3 = this.productState;
                final ProductCellOptions productCellOptions2 = this.options;
                final ProductCellTheme productCellTheme2 = this.theme;
                final Function2 function23 = this.content;
                Function1 function15 = this.action;
                Function1 function16 = this.secondaryAction;
                int changedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProductCellRenderer.renderProductInfo(changedFlags3, composer3, productState3, productCellTheme2, productCellOptions2, function15, function16, function23);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                final ProductState productState4 = this.productState;
                final ProductCellTheme productCellTheme3 = this.theme;
                final ProductCellOptions productCellOptions3 = this.options;
                final Function2 function24 = this.content;
                Function1 function17 = this.action;
                Function1 function18 = this.secondaryAction;
                int changedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Fallback branch for every variant other than 0, 1 or 2.
                ProductCellComposables.PriceAndBasketRow(changedFlags4, composer4, productState4, productCellTheme3, productCellOptions3, function17, function18, function24);
                return Unit.INSTANCE;
        }
    }
}
