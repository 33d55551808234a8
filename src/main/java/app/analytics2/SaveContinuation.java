/*
 * Suspension frame for MultipassAuth.signUp. On resumption it stores the incoming result, sets the
 * top bit of label (2 becomes 0x80000002) to mark the frame as resumed, and re-enters signUp with
 * itself.
 */
package app.analytics2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultipassAuth owner;

    public SaveContinuation(MultipassAuth auth, Continuation completion) {
        super(completion);
        this.owner = auth;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.signUp(null, this);
    }
}
