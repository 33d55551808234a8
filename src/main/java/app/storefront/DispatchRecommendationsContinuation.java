/*
 * Holds the suspended state of LayoutDataLoader.dispatchRecommendations. The three argument slots
 * and the product holder keep values across suspension, result receives the resumed value, and
 * stateBits tracks the step reached.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchRecommendationsContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object productHolder;
    public final LayoutDataLoader owner;
    public Object result;
    public int stateBits;

    public DispatchRecommendationsContinuation(LayoutDataLoader star, ContinuationImpl continuation) {
        super(continuation);
        this.owner = star;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption before control re-enters dispatchRecommendations with
        // nulls and this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.dispatchRecommendations(null, null, null, null, null, null, null, null, this);
    }
}
