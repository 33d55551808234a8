/*
 * Holds the suspended state of LocalDataStore.loadStoreId; when resumed, it stores the delivered
 * result, sets the sign bit of labelBits and re-enters loadStoreId with a null first argument and
 * itself.
 */
package app.tordanix.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreIdLoadContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;

    public final LocalDataStore repository;

    public StoreIdLoadContinuation(LocalDataStore localDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = localDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.loadStoreId(null, this);
    }
}
