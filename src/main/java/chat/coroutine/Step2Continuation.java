/*
 * Resumable state for SuspendableHandler.handleStep2. On resume it stores the incoming value, sets
 * the label's top bit and re-enters handleStep2, passing null first and this object last.
 */
package chat.coroutine;

import results.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class Step2Continuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendableHandler target;
    public String name;
    public SuspendableHandler callback;
    
    public Step2Continuation(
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
        Object handleStep2 = target.handleStep2(null, this);
        // The Kotlin suspension sentinel is returned as is, so the caller sees the call is still
        // pending; any other result goes through ResultBox.box.
        if (handleStep2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return handleStep2;
        }
        return ResultBox.box(handleStep2);
    }
}
