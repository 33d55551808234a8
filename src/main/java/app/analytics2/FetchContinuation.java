/*
 * Suspension frame for MultipassAuth.login. On resumption it stores the incoming result, sets the
 * top bit of label (1 becomes 0x80000001) to mark the frame as resumed, and calls login again with
 * itself.
 */
package app.analytics2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultipassAuth owner;

    public FetchContinuation(MultipassAuth auth, Continuation completion) {
        super(completion);
        this.owner = auth;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.login(null, this);
    }
}
