/*
 * Holds the suspended state of LocalDataStore.flushPending; when resumed, it saves the delivered
 * result, sets the sign bit of labelBits and calls flushPending again with this object as its
 * continuation.
 */
package app.tordanix.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingFlushContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;

    public final LocalDataStore repository;

    public PendingFlushContinuation(LocalDataStore localDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = localDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.flushPending(this);
    }
}
