package consent;

import continuations.SuspendContinuation;
import intrinsics.CoroutineSingletons;
import results.Result;

public final class QueryContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final CustomerApi api;

    public QueryContinuation(CustomerApi customerApi, SuspendContinuation continuation) {
        super(continuation);
        this.api = customerApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        Object objQueryConsents = this.api.queryConsents(null, this);
        return objQueryConsents == CoroutineSingletons.COROUTINE_SUSPENDED ? objQueryConsents : new Result(objQueryConsents);
    }
}
