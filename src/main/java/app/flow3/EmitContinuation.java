/*
 * Holds resumption state for PageFragmentBase.emit. When resumed, it stores the result, sets the
 * sign bit of label and calls emit again with null and itself.
 */
package app.flow3;

import animation.lambdas.PageFragmentBase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PageFragmentBase owner;

    public EmitContinuation(PageFragmentBase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
