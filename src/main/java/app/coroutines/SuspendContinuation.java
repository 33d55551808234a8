/*
 * Holds the suspended state of a loadPosts call: result keeps the value delivered on resumption,
 * and label marks the resume point.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InstagramPostRepository body;

    public SuspendContinuation(InstagramPostRepository body, Continuation continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit to mark the call as resumed
        label |= Integer.MIN_VALUE;
        // Re-enters loadPosts with this object as its continuation.
        return body.loadPosts(0, null, null, this);
    }
}
