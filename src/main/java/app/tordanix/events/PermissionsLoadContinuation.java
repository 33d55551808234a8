/*
 * Holds the suspended state of LocalDataStore.loadPermissions; when resumed, it records the
 * delivered result, sets the sign bit of labelBits and re-enters loadPermissions with itself as
 * the only argument.
 */
package app.tordanix.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionsLoadContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;

    public final LocalDataStore repository;

    public PermissionsLoadContinuation(LocalDataStore localDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = localDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.loadPermissions(this);
    }
}
