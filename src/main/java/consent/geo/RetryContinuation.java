package consent.geo;

import continuations.SuspendContinuation;
import errors.MessageException;

public final class RetryContinuation extends SuspendContinuation {
    public SessionGeoRuleResolver resolver;
    public boolean retry;
    public Object result;
    public int state;
    public final SessionGeoRuleResolver owner;

    public RetryContinuation(SessionGeoRuleResolver sessionGeoRuleResolver, SuspendContinuation continuation) {
        super(continuation);
        this.owner = sessionGeoRuleResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws MessageException {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveSessionGeoRule(null, this);
    }
}
