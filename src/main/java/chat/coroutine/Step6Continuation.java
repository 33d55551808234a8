/*
 * Resumable state for SuspendableHandler.handleStep6. A resume saves the incoming value, sets the
 * label's top bit and re-enters handleStep6 with two null arguments and this continuation last.
 */
package chat.coroutine;

import results.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class Step6Continuation extends ContinuationImpl {
    
    public Object result;
    public int label;
    public final SuspendableHandler target;
    public Object value;
    public String name;
    public SuspendableHandler callback;
    
    public Step6Continuation(
            SuspendableHandler target,
            Continuation completion
    ) {
        super(completion);
        this.target = target;
    }
    
    @Override
    public Object invokeSuspend(Object input) {
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        final Object handleStep6 = target.handleStep6(null, null, this);
        // The suspension sentinel must stay unwrapped, or the caller would treat a pending call as
        // finished; other results go through ResultBox.box.
        if (handleStep6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return handleStep6;
        }
        return ResultBox.box(handleStep6);
    }
}
