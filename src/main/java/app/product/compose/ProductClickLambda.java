/*
 * Binds a product state to a one-argument callback so it runs as a no-argument function. The kind
 * chosen at construction decides whether the callback receives the product's id or the state
 * itself, and whether a null state is tolerated.
 */
package app.product.compose;

import com.dorravex.model.shared.product.ProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductClickLambda implements Function0 {
    public final int kind;
    public final ProductState state;
    public final Function1 callback;

    public /* synthetic */ ProductClickLambda(ProductState state, Function1 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Sets the same fields as the other constructor, with the first two parameters in reverse
     * order.
     */
    public /* synthetic */ ProductClickLambda(Function1 callback, ProductState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ProductState productState = this.state;
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 5 pass the id from getId, so the state must be non-null or this
                // throws NullPointerException.
                String id = productState.getId();
                function1.invoke(id);
                return Unit.INSTANCE;
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                // Kinds 1 to 4 and 6 to 27 pass the state without a null check.
                function1.invoke(productState);
                return Unit.INSTANCE;
            case 5:
                String id2 = productState.getId();
                function1.invoke(id2);
                return Unit.INSTANCE;
            // Kind 28 and any kind outside 0 to 28 skip the callback when the state is null; for
            // example, kind 40 with a null state just returns Unit.
            case 28:
                if (productState != null) {
                    function1.invoke(productState);
                }
                return Unit.INSTANCE;
            default:
                if (productState != null) {
                    function1.invoke(productState);
                }
                return Unit.INSTANCE;
        }
    }
}
