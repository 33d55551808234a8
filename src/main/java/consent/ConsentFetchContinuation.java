package consent;

import continuations.SuspendContinuation;
import intrinsics.CoroutineSingletons;
import results.Result;

public final class ConsentFetchContinuation extends SuspendContinuation {
    public CustomerApi settings;
    public Object result;
    public int state;
    public final CustomerApi api;

    public ConsentFetchContinuation(CustomerApi customerApi, SuspendContinuation continuation) {
        super(continuation);
        this.api = customerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        Object objFetchSettings = this.api.fetchSettings(null, this);
        return objFetchSettings == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchSettings : new Result(objFetchSettings);
    }
}
