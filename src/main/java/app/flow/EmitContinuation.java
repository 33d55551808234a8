/*
 * Saved state of a suspended FlowCollectorAdapter.emit call; on resumption it stores the result
 * and calls emit again with itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollectorAdapter owner;
    public int label;
    public Object result;

    public EmitContinuation(FlowCollectorAdapter flowCollectorAdapter, Continuation completion) {
        super(completion);
        this.owner = flowCollectorAdapter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the call as a resumption rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
