/*
 * Wraps one of two product-cell slot composables as a Function2 for a Compose caller: variant 0
 * renders through ProductCellViewsKt.renderDetails, and any other value renders through
 * ProductCellKt.ProductCellButtons. Both targets take the flags and composer first, then modifier,
 * state, theme, options and the two callbacks.
 */
package app.product.cell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose2.ProductCellKt;
import runtime.ComposerUtils;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellSlotContent implements Function2 {
    public final int a;
    public final Modifier b;
    public final ProductState c;
    public final ProductCellTheme d;
    public final ProductCellOptions e;
    public final Function1 f;
    public final Function1 g;
    /**
     * Caller's changed flags; invoke ORs in the low bit before passing them to updateChangedFlags,
     * so a stored 4 becomes 5.
     */
    public final int h;

    public ProductCellSlotContent(Modifier modifier, ProductState productState, ProductCellTheme productCellTheme, ProductCellOptions productCellOptions, Function1 callbackF, Function1 callbackG, int changed, int variant) {
        this.a = variant;
        this.b = modifier;
        this.c = productState;
        this.d = productCellTheme;
        this.e = productCellOptions;
        this.f = callbackF;
        this.g = callbackG;
        this.h = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only 0 is listed, so 1, negatives and any larger value all render the buttons.
        switch (this.a) {
            case 0: {
                // The casts throw ClassCastException for a non-Composer or non-Number argument;
                // the unboxed int is not used afterwards.
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.h | 1);
                Function1 callbackF = this.f;
                Function1 callbackG = this.g;
                // ProductCellViewsKt has no import, so it resolves to the class of that name in
                // this package.
                ProductCellViewsKt.renderDetails(changed, composer, this.b, this.c, this.d, this.e, callbackF, callbackG);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.h | 1);
                Function1 callbackF = this.f;
                Function1 callbackG = this.g;
                // ProductCellKt is the app.compose2 class imported above, not the app.productcell7
                // class used in ProductCellVariantContent.
                ProductCellKt.ProductCellButtons(changed, composer, this.b, this.c, this.d, this.e, callbackF, callbackG);
                return Unit.INSTANCE;
            }
        }
    }
}
