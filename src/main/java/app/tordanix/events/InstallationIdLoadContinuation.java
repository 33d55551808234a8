/*
 * Holds the suspended state of LocalDataStore.loadInstallationId; when resumed, it keeps the
 * delivered result, sets the sign bit of labelBits and re-enters that method with a null first
 * argument and itself.
 */
package app.tordanix.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallationIdLoadContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;

    public final LocalDataStore repository;

    public InstallationIdLoadContinuation(LocalDataStore localDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = localDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.loadInstallationId(null, this);
    }
}
