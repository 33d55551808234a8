/*
 * Holds a suspended CustomerRepository.updateCustomer call; on resume the value goes into result
 * and updateCustomer is re-entered with this object.
 */
package De;

public final class LoginStepTwoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CustomerRepository owner;

    /**
     * completion is the caller's continuation, passed to the base class to receive the final
     * result.
     */
    public LoginStepTwoContinuation(CustomerRepository customerRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = customerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateCustomer(null, this);
    }
}
