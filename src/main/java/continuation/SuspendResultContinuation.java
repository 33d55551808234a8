/*
 * Continuation for ConfigStore.load. When resumed, it records the result, marks the flags and
 * calls load again with itself as the continuation.
 */
package continuation;

import coroutine.Continuation2;

public final class SuspendResultContinuation extends Continuation2 {
    public ConfigStore stateMachine;
    public String label;
    public Object result;
    public int resultFlags;
    public final ConfigStore owner;

    public SuspendResultContinuation(ConfigStore owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing Integer.MIN_VALUE sets only the top bit and leaves the lower bits as they were.
        this.resultFlags |= Integer.MIN_VALUE;

        return this.owner.load(null, null, this);
    }
}
