/*
 * Continuation object for the suspending fetchAndTrackLogin call on LoginViewModel. It stores the
 * value it is resumed with and a state label, then calls that method again, passing itself.
 */
package app.login3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginViewModel host;

    public SuspendContinuation(LoginViewModel host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of label so the re-entered call can tell a resume from a first call.
        label |= Integer.MIN_VALUE;
        return host.fetchAndTrackLogin(null, null, this);
    }
}
