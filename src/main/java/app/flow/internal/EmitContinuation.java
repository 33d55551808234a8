package app.flow.internal;

import continuation.Continuation;

import suspending.Continuation2;

/**
 * Saved state for a suspended emit call on the caching collector, resumed with the upstream
 * result.
 */
public final class EmitContinuation extends Continuation2 {
    public /* synthetic */ Object data;
    public final CachingFlowCollector currentViewState;

    public int uiState;

    public EmitContinuation(CachingFlowCollector cachingFlowCollector, Continuation completion) {
        super(completion);
        this.currentViewState = cachingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit tells emit it is resuming this frame rather than starting a fresh call.
        this.uiState |= Integer.MIN_VALUE;
        return this.currentViewState.emit(null, this);
    }
}
