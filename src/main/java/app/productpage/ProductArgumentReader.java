/*
 * Reads a product identifier from the fragment's arguments bundle each time it is invoked: kind 0
 * reads "productId" and any other kind reads "productHandle". It returns null when there is no
 * bundle, the key is absent, or the stored value is not a String, so callers must handle null.
 */
package app.productpage;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ProductArgumentReader implements Function0 {
    public final int kind;
    public final ProductFragment this$0;

    public ProductArgumentReader(ProductFragment productFragment, int i) {
        this.kind = i;
        this.this$0 = productFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBundle arguments = this.this$0.getArguments();
                Object productId = arguments != null ? arguments.get("productId") : null;
                if (productId instanceof String) {
                    return productId;
                }
                return null;
            default:
                BaseBundle bundle = this.this$0.getArguments();
                Object productHandle = bundle != null ? bundle.get("productHandle") : null;
                if (!(productHandle instanceof String)) {
                    productHandle = null;
                }
                return (String) productHandle;
        }
    }
}
