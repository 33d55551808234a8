/*
 * Holds the suspended state of LocalDataStore.loadPushToken; when resumed, it stores the result,
 * sets the sign bit of labelBits and calls loadPushToken with null and itself.
 */
package app.tordanix.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import model.PendingItem;

public final class PushTokenLoadContinuation extends ContinuationImpl {
    /**
     * sessionStore and pendingItem are not assigned anywhere in this class.
     */
    public LocalDataStore sessionStore;
    public PendingItem pendingItem;
    public Object result;
    public int labelBits;

    public final LocalDataStore repository;

    public PushTokenLoadContinuation(LocalDataStore localDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = localDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.loadPushToken(null, this);
    }
}
