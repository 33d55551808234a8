package chat.coroutine;

import base.Result;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;

/**
 * Continuation that resumes handleStep4, which takes only this continuation.
 */
public final class Step4Continuation extends Continuation2 {
    
    public Object result;
    public int label;
    public final SuspendableHandler target;
    
    public Step4Continuation(
            SuspendableHandler target,
            Continuation2 completion
    ) {
        super(completion);
        this.target = target;
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit in label tells the handler this is a resume.
        final Object handleStep4 = target.handleStep4(this);
        if (handleStep4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return handleStep4;
        }
        // A suspension marker is passed through unchanged; any other value is wrapped in a Result.
        return new Result(handleStep4);
    }
}
