/*
 * Continuation frame for RemoteDataSource.fetchLegalBasisLocalization. On each resume it stores
 * the incoming result, sets the sign bit of resultState and calls that method on source with null,
 * false and itself, returning the value unwrapped, suspended marker included.
 */
package app.sync;

import flow.RemoteDataSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncSuspendFunction extends ContinuationImpl {
    public final RemoteDataSource source;
    public RemoteDataSource previousSource;
    public Object result;
    public int resultState;

    public SyncSuspendFunction(RemoteDataSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.source.fetchLegalBasisLocalization(null, false, this);
    }
}
