/*
 * Replays a BasketRecommendedProductCell call from a Function2. The constructor stores the
 * product, its state, the CheckoutViewModel callbacks and the enabled flag, and invoke passes them
 * along with the given Composer. Both kind branches make the same call. The int argument is only
 * cast to Integer, and the flags sent are always changedFlags(1).
 */
package app.basket.footer;

import androidx.compose.runtime.Composer;

import checkout.CheckoutViewModel;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.basket.BasketRecommendedProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

public final class RecommendedProductContent implements Function2 {
    public final BasketRecommendedProduct product;
    public final CheckoutViewModel callbacks;
    public final ProductState productState;
    public final boolean enabled;
    /**
     * kind only selects a switch branch. Both branches build the same call, so 0 and any other
     * value behave alike.
     */
    public final /* synthetic */ int kind;

    /**
     * The constructor's parameter order (product, productState, callbacks, enabled) differs from
     * the field order but matches the argument order of the cell call.
     */
    public RecommendedProductContent(BasketRecommendedProduct product, ProductState productState, CheckoutViewModel callbacks, boolean enabled, int n, int kind) {
        this.kind = kind;
        this.product = product;
        this.productState = productState;
        this.callbacks = callbacks;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int cf = ComposerUtils.changedFlags(1);
                CheckoutViewModel callbacks = this.callbacks;
                boolean enabled = this.enabled;
                BasketRecommendedProductCellKt.BasketRecommendedProductCell(product, productState, callbacks, enabled, composer, cf);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int cf2 = ComposerUtils.changedFlags(1);
                CheckoutViewModel callbacks2 = this.callbacks;
                boolean enabled2 = this.enabled;
                BasketRecommendedProductCellKt.BasketRecommendedProductCell(product, productState, callbacks2, enabled2, composer2, cf2);
                return Unit.INSTANCE;
        }
    }
}
