/*
 * Continuation frame for TcfConsentService.fetchSettings. On each resume it stores the incoming
 * value, sets the state's sign bit and calls fetchSettings again, passing itself as the
 * continuation.
 */
package consent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import results.ResultBox;

public final class ConsentFetchContinuation extends ContinuationImpl {
    public TcfConsentService settings;
    public Object result;
    public int state;
    public final TcfConsentService api;

    public ConsentFetchContinuation(TcfConsentService customerApi, Continuation continuation) {
        super(continuation);
        this.api = customerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        Object objFetchSettings = this.api.fetchSettings(null, this);
        // A COROUTINE_SUSPENDED marker is returned unchanged so the caller suspends too; any other
        // result is wrapped by ResultBox.box first.
        return objFetchSettings == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchSettings : ResultBox.box(objFetchSettings);
    }
}
