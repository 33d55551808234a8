/*
 * Holds the paused state of CustomerRepository.exchangeRefreshToken; on resume it stores the value
 * and calls exchangeRefreshToken again, passing itself as the continuation.
 */
package De;

public final class LoginStepElevenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CustomerRepository owner;

    /**
     * completion is the caller's continuation; the base class resumes it once exchangeRefreshToken
     * finishes.
     */
    public LoginStepElevenContinuation(CustomerRepository customerRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = customerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchangeRefreshToken(null, this);
    }
}
