/*
 * Wraps one of two header-area composables as a Function2 that a Compose caller invokes with a
 * Composer and an int. Which one runs is fixed at construction: the overload taking theme before
 * options sets a to 0 and renders the restock section, while the overload taking options before
 * theme sets a to 1 and renders the header. Both overloads keep the caller's changed flags in h,
 * and each invoke derives fresh flags from them.
 */
package app.product.cell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import resources.StringResources;
import runtime.ComposerUtils;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellHeaderContent implements Function2 {
    /**
     * Only 0 or 1, since each constructor sets a constant; the default branch therefore serves
     * exactly the value 1.
     */
    public final int a;
    public final Modifier b;
    public final ProductState c;
    /**
     * Field letters do not follow constructor order: e holds the theme and d the options in both
     * overloads.
     */
    public final ProductCellTheme e;
    public final ProductCellOptions d;
    public final ScreenOrigin f;
    public final Function1 g;
    public final int h;

    // The order of theme and options selects which content this lambda renders.
    public ProductCellHeaderContent(Modifier modifier, ProductState productState, ProductCellTheme productCellTheme, ProductCellOptions productCellOptions, ScreenOrigin screenOrigin, Function1 callback, int changed) {
        // a = 0 routes invoke to ProductCellViewsKt.renderRestockSection.
        this.a = 0;
        this.b = modifier;
        this.c = productState;
        this.e = productCellTheme;
        this.d = productCellOptions;
        this.f = screenOrigin;
        this.g = callback;
        this.h = changed;
    }

    public ProductCellHeaderContent(Modifier modifier, ProductState productState, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, ScreenOrigin screenOrigin, Function1 callback, int changed) {
        // a = 1 routes invoke to the default branch and StringResources.ProductCellHeader.
        this.a = 1;
        this.b = modifier;
        this.c = productState;
        this.d = productCellOptions;
        this.e = productCellTheme;
        this.f = screenOrigin;
        this.g = callback;
        this.h = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0: {
                ((Number) changedObject).intValue();
                Composer composer = (Composer) composerObject;
                // ORs in the low bit before updating the flags: a stored h of 6 gives 7, and a
                // stored 7 stays 7.
                int changed = ComposerUtils.updateChangedFlags(this.h | 1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCellTheme productCellTheme = this.e;
                ProductCellOptions productCellOptions = this.d;
                // renderRestockSection takes the flags and composer first and the screen origin
                // before the product state, unlike the stored field order.
                ProductCellViewsKt.renderRestockSection(changed, composer, modifier, this.f, productState, productCellTheme, productCellOptions, this.g);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.h | 1);
                ScreenOrigin screenOrigin = this.f;
                Function1 callback = this.g;
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCellOptions productCellOptions = this.d;
                // Both branches pass the theme ahead of the options to their targets, whichever
                // constructor built the instance.
                StringResources.ProductCellHeader(changed, composer, modifier, screenOrigin, productState, this.e, productCellOptions, callback);
                return Unit.INSTANCE;
            }
        }
    }
}
