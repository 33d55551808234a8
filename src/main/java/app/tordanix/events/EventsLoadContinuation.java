/*
 * Holds the suspended state of LocalDataStore.loadEvents; when resumed, it records the delivered
 * result, sets the sign bit of labelBits and re-enters loadEvents with this object as its only
 * argument.
 */
package app.tordanix.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventsLoadContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;

    public final LocalDataStore repository;

    public EventsLoadContinuation(LocalDataStore localDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = localDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.loadEvents(this);
    }
}
