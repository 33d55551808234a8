/*
 * Resumable state for SuspendableHandler.handleStep8. On resume it records the incoming value,
 * sets the top bit of label and re-enters handleStep8 with two nulls and this continuation.
 */
package chat.coroutine;

import results.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class Step8Continuation extends ContinuationImpl {
    
    public Object result;
    public int label;
    public final SuspendableHandler target;
    public String name;
    public SuspendableHandler callback;
    
    public Step8Continuation(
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
        final Object handleStep8 = target.handleStep8(null, null, this);
        // The suspension sentinel passes through unwrapped so the caller keeps waiting; a finished
        // result is wrapped by ResultBox.box.
        if (handleStep8 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return handleStep8;
        }
        return ResultBox.box(handleStep8);
    }
}
