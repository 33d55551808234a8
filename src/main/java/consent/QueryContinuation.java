/*
 * Continuation frame for TcfConsentService.queryConsents. Each resume stores the value, sets the
 * state's sign bit and re-enters queryConsents with this frame.
 */
package consent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import results.ResultBox;

public final class QueryContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TcfConsentService api;

    public QueryContinuation(TcfConsentService customerApi, Continuation continuation) {
        super(continuation);
        this.api = customerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        Object objQueryConsents = this.api.queryConsents(null, this);
        // Only a result other than the suspended marker is wrapped in ResultBox.
        return objQueryConsents == CoroutineSingletons.COROUTINE_SUSPENDED ? objQueryConsents : ResultBox.box(objQueryConsents);
    }
}
