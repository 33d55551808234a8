/*
 * Resumable state for SuspendableHandler.handleStep7. Each resume stores the incoming value, sets
 * the label's top bit and calls handleStep7 with two nulls followed by this object.
 */
package chat.coroutine;

import results.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class Step7Continuation extends ContinuationImpl {
    
    public Object result;
    public int label;
    public final SuspendableHandler target;
    public String name;
    public SuspendableHandler callback;
    
    public Step7Continuation(
            SuspendableHandler target,
            Continuation completion
    ) {
        super(completion);
        this.target = target;
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object handleStep7 = target.handleStep7(null, null, this);
        // COROUTINE_SUSPENDED is returned as is to keep the call pending; any completed result is
        // wrapped with ResultBox.box.
        if (handleStep7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return handleStep7;
        }
        return ResultBox.box(handleStep7);
    }
}
