/*
 * Saves the suspended state of LayoutDataLoader.fetchCategory, which here is only the resume value
 * and the state label.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;


public final class SingleResultContinuationM extends ContinuationImpl {
    public SingleResultContinuationM(LayoutDataLoader layoutDataLoader, Continuation completion) {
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
        // Re-enters fetchCategory with a null argument and this object as the continuation, so
        // nothing beyond result and label is restored on resumption.
        return this.owner.fetchCategory(null, this);
    }
}
