/*
 * Carries the suspended state of updateFcmToken and resumes it by calling that method again with
 * itself as the continuation.
 */
package app.flow3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final RestockRepository owner;

    public CollectContinuation(RestockRepository restockRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = restockRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit turns label negative before re-entry, so 1 becomes -2147483647 and
        // 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateFcmToken(null, this);
    }
}
