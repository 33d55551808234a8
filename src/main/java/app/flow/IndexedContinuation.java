/*
 * Saved state of a suspended BlogsRepository.emitIndexed call; resuming stores the result and
 * re-enters emitIndexed with this object.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedContinuation extends ContinuationImpl {
    public final BlogsRepository owner;
    public int index;
    public int label;
    public Object result;

    public IndexedContinuation(BlogsRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitIndexed(0, null, this);
    }
}
