/*
 * Holds the suspended state of LocalDataStore.loadEmail; when resumed, it stores the delivered
 * result, sets the sign bit of labelBits and calls loadEmail again with a null argument and
 * itself.
 */
package app.tordanix.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmailLoadContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;

    public final LocalDataStore repository;

    public EmailLoadContinuation(LocalDataStore localDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = localDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.loadEmail(null, this);
    }
}
