/*
 * Keeps the suspended state of setRestockNotification. On resumption it records the result, sets
 * label's sign bit, and calls that method again with null, null, false and itself as the
 * continuation.
 */
package app.flow3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public boolean enabled;
    public String name;
    public Object result;
    public String tag;
    public int label;
    public final RestockRepository owner;

    public RetryContinuation(RestockRepository restockRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = restockRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setRestockNotification(null, null, false, this);
    }
}
