/*
 * Saved state of a suspended BlogsRepository.merge call; resuming stores the result and re-enters
 * merge with this object.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
    public final BlogsRepository owner;
    public int label;
    public Object result;

    public MergeContinuation(BlogsRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.merge(null, null, null, null, this);
    }
}
