package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the suspend-function frames that name it (continuation.SuspendResultContinuation):
 * Kotlin's ContinuationImpl under the name those frames use, taking the caller's continuation
 * as completion.
 */
public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation<Object> completion) {
        super(completion);
    }
}
