/*
 * Saves the suspended state of LayoutDataLoader.streamImageCarousels: the resume value, the state
 * label, two Function2 callbacks, an iterator and the ProductState being handled.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.dorravex.model.shared.product.ProductState;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class ProductStateContinuation extends ContinuationImpl {
    public ProductStateContinuation(LayoutDataLoader layoutDataLoader, Continuation completion) {
        super(completion);
        this.owner = layoutDataLoader;
    }

    public Object result;

    public int label;

    public Function2 block;

    public Function2 transform;

    public Iterator iterator;

    public ProductState product;

    public final LayoutDataLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters streamImageCarousels with null for its three arguments, so the saved product
        // and iterator must hold everything needed to continue.
        return this.owner.streamImageCarousels(null, null, null, this);
    }
}
