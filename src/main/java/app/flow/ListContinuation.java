/*
 * Saved state of a suspended BlogsRepository.emitList call; resuming stores the result and
 * re-enters emitList with this object.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public List items;
    public final BlogsRepository owner;
    public int label;
    public Object result;

    public ListContinuation(BlogsRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells emitList this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitList(0, null, this);
    }
}
