/*
 * Resumable state for SuspendableHandler.handleStep4. A resume stores the incoming value, sets the
 * top bit of label and re-enters handleStep4, which takes this continuation as its only argument.
 */
package chat.coroutine;

import results.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class Step4Continuation extends ContinuationImpl {
    
    public Object result;
    public int label;
    public final SuspendableHandler target;
    
    public Step4Continuation(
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
        final Object handleStep4 = target.handleStep4(this);
        // Returns the suspension sentinel untouched so the call stays pending; finished results
        // are wrapped by ResultBox.box.
        if (handleStep4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return handleStep4;
        }
        return ResultBox.box(handleStep4);
    }
}
