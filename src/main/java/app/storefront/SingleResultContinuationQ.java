/*
 * Saves the suspended state of LayoutDataLoader.fetchProductByPath, which here is only the resume
 * value and the state label.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;


public final class SingleResultContinuationQ extends ContinuationImpl {
    public SingleResultContinuationQ(LayoutDataLoader layoutDataLoader, Continuation completion) {
        super(completion);
        this.owner = layoutDataLoader;
    }

    public Object result;

    public int label;

    public final LayoutDataLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchProductByPath with null for both arguments and this object as the
        // continuation; only result and label are carried across.
        return this.owner.fetchProductByPath(null, null, this);
    }
}
