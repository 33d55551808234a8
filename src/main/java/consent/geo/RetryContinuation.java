/*
 * Continuation frame for SessionGeoRuleResolver.resolveSessionGeoRule; the resolver and retry
 * fields carry values across a suspension.
 */
package consent.geo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public SessionGeoRuleResolver resolver;
    public boolean retry;
    public Object result;
    public int state;
    public final SessionGeoRuleResolver owner;

    public RetryContinuation(SessionGeoRuleResolver sessionGeoRuleResolver, Continuation continuation) {
        super(continuation);
        this.owner = sessionGeoRuleResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        // Unlike the consent frames, this returns the resolver's result without boxing, whether or
        // not it is the suspended marker.
        return this.owner.resolveSessionGeoRule(null, this);
    }
}
