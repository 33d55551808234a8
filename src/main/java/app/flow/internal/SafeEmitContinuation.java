/*
 * Resumption frame for CachingFlowCollector.emit, used separately from EmitContinuation. A resume
 * saves the result in data and sets the sign bit of uiState, the coroutine convention for a
 * resumed call. It then re-enters emit with a null value and this frame.
 */
package app.flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;


public final class SafeEmitContinuation extends ContinuationImpl {
    public /* synthetic */ Object data;
    public final CachingFlowCollector currentViewState;
    public int uiState;

    public SafeEmitContinuation(CachingFlowCollector cachingFlowCollector, Continuation completion) {
        super(completion);
        this.currentViewState = cachingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.uiState |= Integer.MIN_VALUE;
        return this.currentViewState.emit(null, this);
    }
}
