/*
 * Continuation used while GeoIpCollector.emit is suspended; resuming stores the result and calls
 * emit again with this same instance.
 */
package app.auth;

import app.result.AuthEventSuccess;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public AuthEventSuccess callResult;
    public final GeoIpCollector caller;
    public Object result;
    public int resultState;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the continuation as resumed, following the Kotlin coroutine
        // state-machine convention.
        this.resultState |= Integer.MIN_VALUE;
        return this.caller.emit(null, this);
    }

    public SuspendingCallContinuation(GeoIpCollector r1, Continuation r2) {
        super(r2);
        this.caller = r1;
    }
}
