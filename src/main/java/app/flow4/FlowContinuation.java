/*
 * Suspension state for FlowHolder.collect: on resume it saves the value, sets the sign bit of
 * label and re-enters collect with null arguments, false and itself.
 */
package app.flow4;

import continuations.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public FlowHolder flow;
    public String key;
    public Object result;
    public int label;
    public final FlowHolder owner;

    public FlowContinuation(FlowHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return owner.collect(null, null, null, false, this);
    }
}
