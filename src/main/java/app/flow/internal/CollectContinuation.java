package app.flow.internal;

import suspending.Continuation2;

/**
 * Resumable frame for fetchProductByHandle; owner and data keep values across suspension.
 */
public final class CollectContinuation extends Continuation2 {
    public ProductLookup owner;

    public /* synthetic */ Object data;
    public final ProductLookup kotlinFlow;

    public int uiState;

    public CollectContinuation(ProductLookup kotlinFlow, Continuation2 completion) {
        super(completion);
        this.kotlinFlow = kotlinFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit flags resumption so fetchProductByHandle restores its saved state instead
        // of restarting.
        this.uiState |= Integer.MIN_VALUE;
        return this.kotlinFlow.fetchProductByHandle(null, this);
    }
}
