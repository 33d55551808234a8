/*
 * Saves the suspended state of LayoutDataLoader.observeFirstProduct, which here is only the resume
 * value and the state label.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;


public final class SingleResultContinuationT
        extends ContinuationImpl {
    public SingleResultContinuationT(LayoutDataLoader layoutDataLoader, Continuation completion) {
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
        // Re-enters observeFirstProduct, whose only argument is this continuation, so result and
        // label are all it gets back on resumption.
        return this.owner.observeFirstProduct(this);
    }
}
