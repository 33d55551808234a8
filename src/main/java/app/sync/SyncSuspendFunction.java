package app.sync;

import flow.FlowSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine frame for one sync load from a fixed source.
 */
public final class SyncSuspendFunction extends ContinuationImpl {
    public final FlowSource source;
    public FlowSource previousSource;
    public Object result;
    public int resultState;

    public SyncSuspendFunction(FlowSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so load continues from its saved state.
        this.resultState |= Integer.MIN_VALUE;
        // Passes null and false on every call; the result, or the suspended marker, is returned
        // unchanged.
        return this.source.load(null, false, this);
    }
}
