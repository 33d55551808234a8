package coroutine.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the suspend-function frames of this package (SuspendContinuation): Kotlin's
 * ContinuationImpl under the name those frames use, taking the caller's continuation as
 * completion.
 */
public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
