/*
 * Resumption frame for ProductLookup.fetchProductFlowByHandle. Each resume stores the incoming
 * result in data and flags uiState with its sign bit, the coroutine convention for a resumed call.
 * It then calls that method again with a null argument and this frame.
 */
package app.flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public ProductLookup owner;

    public /* synthetic */ Object data;
    public final ProductLookup kotlinFlow;

    public int uiState;

    public CollectContinuation(ProductLookup kotlinFlow, Continuation completion) {
        super(completion);
        this.kotlinFlow = kotlinFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.uiState |= Integer.MIN_VALUE;
        return this.kotlinFlow.fetchProductFlowByHandle(null, this);
    }
}
