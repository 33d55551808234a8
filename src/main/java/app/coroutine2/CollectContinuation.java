/*
 * Resume frame for a suspended EventStream.collect call. On resumption it stores the incoming
 * result, sets the sign bit of state, and calls collect again on the owning stream, passing
 * itself.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import events.EventStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public EventStream stream;
    public int state;
    public final EventStream owner;

    public CollectContinuation(EventStream eventStream, Continuation continuation) {
        super(continuation);
        this.owner = eventStream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
