/*
 * Reads the product URL from the captured ProductState and passes it to the captured one-argument
 * callback on each invoke, returning Unit.INSTANCE.
 */
package app.loyalty.tiers;

import com.dorravex.model.shared.product.ProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the product's URL to the captured callback when invoked.
 */
public final class ProductUrlCallback implements Function0 {
    public final Function1 onUrl;
    public final ProductState product;
    /**
     * Kind 1 requires a non-null product. Every other value, including values outside 0 and 1,
     * accepts a null product.
     */
    public final int kind;

    public ProductUrlCallback(Function1 onUrl, ProductState product, int kind) {
        this.kind = kind;
        this.onUrl = onUrl;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ProductState product = this.product;
                // A null product sends null to onUrl instead of failing.
                String productUrl = product != null ? product.getProductUrl() : null;
                this.onUrl.invoke(productUrl);
                return Unit.INSTANCE;
            }
            case 1: {
                // Throws NullPointerException here if product is null.
                String productUrl = this.product.getProductUrl();
                this.onUrl.invoke(productUrl);
                return Unit.INSTANCE;
            }
            default: {
                ProductState product = this.product;
                // Same null handling as kind 0.
                String productUrl = product != null ? product.getProductUrl() : null;
                this.onUrl.invoke(productUrl);
                return Unit.INSTANCE;
            }
        }
    }
}
