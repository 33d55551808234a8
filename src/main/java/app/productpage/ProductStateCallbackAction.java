/*
 * A no-argument action that, when invoked, reads the current product state from the held
 * PdpState's data and forwards something from it to a callback. Kind 2 sends the product URL, and
 * it calls the callback even when there is no product state, passing null. Every other kind sends
 * the whole ProductState and skips the callback when it is null. The state is read on each call,
 * not captured at construction.
 */
package app.productpage;

import com.dorravex.model.shared.product.ProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductStateCallbackAction implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final PdpState holder;

    /**
     * The caller picks the kind. Kinds 0, 1 and 3, and any other value except 2, behave the same.
     */
    public ProductStateCallbackAction(PdpState pdpState, Function1 callback, int i) {
        this.kind = i;
        this.holder = pdpState;
        this.callback = callback;
    }

    /**
     * Fixes kind 2, so the callback receives a String URL or null rather than a ProductState.
     */
    public ProductStateCallbackAction(Function1 callback, PdpState pdpState) {
        this.kind = 2;
        this.callback = callback;
        this.holder = pdpState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 callback = this.callback;
                ProductState productState = this.holder.getData().getProductState();
                if (productState != null) {
                    callback.invoke(productState);
                    break;
                }
                break;
            }
            case 1: {
                Function1 callback = this.callback;
                ProductState productState = this.holder.getData().getProductState();
                if (productState != null) {
                    callback.invoke(productState);
                    break;
                }
                break;
            }
            case 2: {
                String productUrl;
                ProductState productState = this.holder.getData().getProductState();
                if (productState != null) {
                    productUrl = productState.getProductUrl();
                } else {
                    productUrl = null;
                }
                // Unlike the other branches, this call happens whether or not productState was
                // null.
                this.callback.invoke(productUrl);
                break;
            }
            case 3: {
                Function1 callback = this.callback;
                ProductState productState = this.holder.getData().getProductState();
                if (productState != null) {
                    callback.invoke(productState);
                    break;
                }
                break;
            }
            default: {
                Function1 callback = this.callback;
                ProductState productState = this.holder.getData().getProductState();
                if (productState != null) {
                    callback.invoke(productState);
                    break;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
