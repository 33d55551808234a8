/*
 * A continuation frame that records the resume result and re-enters SuspendBody.execute with
 * itself as the continuation.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCall extends ContinuationImpl {
    public Object result;
    public int label;
    public SuspendBody scope;
    public final SuspendBody body;

    public SuspendCall(SuspendBody body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the body knows it is being resumed.
        this.label |= 0x80000000;
        // Passes null as the first argument and returns execute's result unchanged.
        return this.body.execute(null, this);
    }
}
