/*
 * Holds the suspended state of ValueCollector.emit; when resumed, it stores the result and calls
 * emit again with a null value and itself as the continuation.
 */
package app.tordanix.events;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import productlist.ValueCollector;

public final class EmitContinuation8 extends ContinuationImpl {
    public Object result;
    public int labelBits;

    public final ValueCollector collector;

    public EmitContinuation8(ValueCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so a labelBits of 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
