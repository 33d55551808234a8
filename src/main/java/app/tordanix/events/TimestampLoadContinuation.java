/*
 * Holds the suspended state of LocalDataStore.loadTimestamp; when resumed, it stores the delivered
 * result, sets the sign bit of labelBits and calls loadTimestamp again with 0L and itself.
 */
package app.tordanix.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimestampLoadContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;

    public final LocalDataStore repository;

    public TimestampLoadContinuation(LocalDataStore localDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = localDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so 3 becomes 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.loadTimestamp(0L, this);
    }
}
