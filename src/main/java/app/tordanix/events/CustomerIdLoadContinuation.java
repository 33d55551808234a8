/*
 * Holds the suspended state of LocalDataStore.loadCustomerId; when resumed, it keeps the delivered
 * result and re-enters that method with itself as the continuation.
 */
package app.tordanix.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CustomerIdLoadContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;

    public final LocalDataStore repository;

    public CustomerIdLoadContinuation(LocalDataStore localDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = localDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits, so a value of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.loadCustomerId(null, this);
    }
}
