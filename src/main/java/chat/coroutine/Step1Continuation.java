/*
 * Resumable state for SuspendableHandler.handleStep1. On each resume it stores the incoming value,
 * flags the label and re-enters handleStep1 with this object, returning its result unchanged.
 */
package chat.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import errors.MessageException;

public final class Step1Continuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendableHandler target;
    public SuspendableHandler callback;
    
    public Step1Continuation(
            SuspendableHandler target,
            Continuation completion
    ) {
        super(completion);
        this.target = target;
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the low bits, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return target.handleStep1(null, this);
    }
}
