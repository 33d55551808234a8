/*
 * Asks CheckoutViewModel to add a recommended product when invoked as a no-argument callback. At
 * call time it reads the product's variant id and passes the product, the product state and that
 * id to addRecommendedProduct. Both kind branches do exactly the same thing.
 */
package app.basket.footer;

import checkout.CheckoutViewModel;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.basket.BasketRecommendedProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecommendedProductAddAction implements Function0 {
    public final ProductState productState;
    public final BasketRecommendedProduct product;
    public final CheckoutViewModel onAdd;
    public final /* synthetic */ int kind;

    public RecommendedProductAddAction(ProductState productState, CheckoutViewModel onAdd, BasketRecommendedProduct product, int kind) {
        this.kind = kind;
        this.productState = productState;
        this.onAdd = onAdd;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With a null productState the call is skipped, and Unit is still returned.
                if (productState != null) {
                    BasketRecommendedProduct product = this.product;
                    // The variant id is read when the callback runs, not when it is built. It
                    // therefore reflects whatever getVariantId returns at that moment.
                    String variantId = product.getVariantId();
                    onAdd.addRecommendedProduct(product, productState, variantId);
                }
                return Unit.INSTANCE;
            default:
                if (productState != null) {
                    BasketRecommendedProduct product2 = this.product;
                    String variantId2 = product2.getVariantId();
                    onAdd.addRecommendedProduct(product2, productState, variantId2);
                }
                return Unit.INSTANCE;
        }
    }
}
