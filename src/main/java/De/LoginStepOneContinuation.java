/*
 * Continuation for CustomerRepository.createAddress, a four-argument suspend call; on resume it
 * stores the value and re-enters createAddress with this object as the continuation.
 */
package De;

public final class LoginStepOneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Step counter; invokeSuspend ORs in the sign bit before re-entry.
     */
    public int label;
    public final CustomerRepository owner;

    public LoginStepOneContinuation(CustomerRepository customerRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = customerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.owner.createAddress(null, null, null, null, this);
    }
}
