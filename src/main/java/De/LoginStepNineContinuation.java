/*
 * State for a suspended CustomerRepository.lookupCustomer; invokeSuspend keeps the resumed value
 * in result and calls lookupCustomer again with this continuation.
 */
package De;

public final class LoginStepNineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Records which suspension point lookupCustomer stopped at; its sign bit marks a resume.
     */
    public int label;
    public final CustomerRepository owner;

    public LoginStepNineContinuation(CustomerRepository customerRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = customerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookupCustomer(null, this);
    }
}
