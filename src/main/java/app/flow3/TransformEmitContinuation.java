/*
 * Keeps resumption state for RestockCollector.emit. invokeSuspend records the result, sets the
 * sign bit of label (so 0 becomes -2147483648), and re-enters emit with a null value and itself.
 */
package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RestockCollector owner;

    public TransformEmitContinuation(RestockCollector restockCollector, Continuation continuation) {
        super(continuation);
        this.owner = restockCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
