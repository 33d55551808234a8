/*
 * Saved state for resuming LayoutDataLoader.loadRecommendationModules. The product, the iterator
 * and the Function3 action keep their values across suspension. invokeSuspend stores the resumed
 * value, sets the sign bit of stateBits and re-enters with three nulls and this object.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.dorravex.model.api.product.Product;

import java.util.Iterator;

import kotlin.jvm.functions.Function3;

public final class LoadRecommendationModulesContinuation extends ContinuationImpl {
    public final LayoutDataLoader owner;
    public Product product;
    public Object result;
    public int stateBits;
    public Iterator iterator;
    public Function3 action;

    public LoadRecommendationModulesContinuation(LayoutDataLoader star, ContinuationImpl continuation) {
        super(continuation);
        this.owner = star;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadRecommendationModules(null, null, null, this);
    }
}
