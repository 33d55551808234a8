/*
 * Wraps a product cell as a Function2 that a Compose caller invokes with a Composer and an int,
 * forwarding the same eight stored values plus composer and flags to one of five product-cell
 * composables chosen by the variant in a. The constructor stores the modifier, product state,
 * options, theme, screen origin, three Function1 callbacks and the caller's changed flags, and
 * invoke rebuilds the call from those fields each time it runs. Every branch derives its flags
 * from j with the low bit set and returns Unit.INSTANCE.
 */
package app.product.cell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.state.ProductCellContent2;
import app.product.compose2.ProductCellComposables;
import app.productcell4.ProductCellContent;
import util.AppUtils;
import render.ProductCellImageRenderer;
import runtime.ComposerUtils;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellPartContent implements Function2 {
    /**
     * Variant selector: 0 through 3 each have a distinct target, while 4 and every other value,
     * negatives included, end in the same productCell call.
     */
    public final int a;
    public final Modifier b;
    public final ProductState c;
    public final ProductCellOptions d;
    public final ProductCellTheme e;
    public final ScreenOrigin f;
    /**
     * g, h and i are forwarded in this order after the screen origin; targets take them by
     * position, so the constructor's argument order decides which callback lands in which slot.
     */
    public final Function1 g;
    public final Function1 h;
    public final Function1 i;
    /**
     * Caller's changed flags, kept so each invoke derives new flags from them rather than from the
     * int passed to invoke.
     */
    public final int j;

    /**
     * References are stored as given; no argument is checked here.
     */
    public ProductCellPartContent(Modifier modifier, ProductState productState, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, ScreenOrigin screenOrigin, Function1 callbackG, Function1 callbackH, Function1 callbackI, int changed, int variant) {
        this.a = variant;
        this.b = modifier;
        this.c = productState;
        this.d = productCellOptions;
        this.e = productCellTheme;
        this.f = screenOrigin;
        this.g = callbackG;
        this.h = callbackH;
        this.i = callbackI;
        this.j = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Example: variant 2 renders through AppUtils.ProductCellContent, while variant 9 takes
        // the default branch and makes the same call as variant 4.
        switch (this.a) {
            case 0: {
                // The casts throw ClassCastException for a non-Composer or non-Number argument;
                // the unboxed int is not used afterwards.
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // With j = 0 the value given to updateChangedFlags is 1; with j = 5 it stays 5
                // because the low bit is already set.
                int changed = ComposerUtils.updateChangedFlags(this.j | 1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCellOptions productCellOptions = this.d;
                ProductCellTheme productCellTheme = this.e;
                ScreenOrigin screenOrigin = this.f;
                Function1 callbackG = this.g;
                Function1 callbackH = this.h;
                Function1 callbackI = this.i;
                // ProductCellViewsKt has no import, so it resolves to the class of that name in
                // this package.
                ProductCellViewsKt.renderProductCell(modifier, productState, productCellOptions, productCellTheme, screenOrigin, callbackG, callbackH, callbackI, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.j | 1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCellOptions productCellOptions = this.d;
                ProductCellTheme productCellTheme = this.e;
                ScreenOrigin screenOrigin = this.f;
                Function1 callbackG = this.g;
                Function1 callbackH = this.h;
                Function1 callbackI = this.i;
                // ProductCellContent2 here is the class imported from app.compose.state.
                ProductCellContent2.ProductCell(modifier, productState, productCellOptions, productCellTheme, screenOrigin, callbackG, callbackH, callbackI, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.j | 1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCellOptions productCellOptions = this.d;
                ProductCellTheme productCellTheme = this.e;
                ScreenOrigin screenOrigin = this.f;
                Function1 callbackG = this.g;
                Function1 callbackH = this.h;
                Function1 callbackI = this.i;
                // Variant 2 target, called with the same ten arguments in the same order.
                AppUtils.ProductCellContent(modifier, productState, productCellOptions, productCellTheme, screenOrigin, callbackG, callbackH, callbackI, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.j | 1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCellOptions productCellOptions = this.d;
                ProductCellTheme productCellTheme = this.e;
                ScreenOrigin screenOrigin = this.f;
                Function1 callbackG = this.g;
                Function1 callbackH = this.h;
                Function1 callbackI = this.i;
                // Variant 3 target, imported from app.product.compose2.
                ProductCellComposables.ProductCell(modifier, productState, productCellOptions, productCellTheme, screenOrigin, callbackG, callbackH, callbackI, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.j | 1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCellOptions productCellOptions = this.d;
                ProductCellTheme productCellTheme = this.e;
                ScreenOrigin screenOrigin = this.f;
                Function1 callbackG = this.g;
                Function1 callbackH = this.h;
                Function1 callbackI = this.i;
                // ProductCellContent here is the imported app.productcell4 class, which shadows
                // the same-named class in this package, so this does not call the card lambda
                // defined alongside.
                ProductCellContent.productCell(modifier, productState, productCellOptions, productCellTheme, screenOrigin, callbackG, callbackH, callbackI, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.j | 1);
                Modifier modifier = this.b;
                ProductState productState = this.c;
                ProductCellOptions productCellOptions = this.d;
                ProductCellTheme productCellTheme = this.e;
                ScreenOrigin screenOrigin = this.f;
                Function1 callbackG = this.g;
                Function1 callbackH = this.h;
                Function1 callbackI = this.i;
                // Identical to case 4; editing one of the two branches alone would make variant 4
                // behave differently from every unlisted variant.
                ProductCellContent.productCell(modifier, productState, productCellOptions, productCellTheme, screenOrigin, callbackG, callbackH, callbackI, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
