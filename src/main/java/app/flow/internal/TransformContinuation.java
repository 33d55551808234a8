/*
 * Resumption frame for ProductLookup.fetchProductFlow. Each resume stores the result in data and
 * sets the sign bit of uiState, the coroutine convention for a resumed call. It then re-enters
 * fetchProductFlow with a null argument and this frame.
 */
package app.flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TransformContinuation extends ContinuationImpl {
    public ProductLookup owner;
    public /* synthetic */ Object data;
    public final ProductLookup state;
    public int uiState;


    public TransformContinuation(ProductLookup productLookup, Continuation completion) {
        super(completion);
        state = productLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        data = obj;
        this.uiState |= Integer.MIN_VALUE;
        return state.fetchProductFlow(null, this);
    }
}
