package De;

/**
 * Continuation for a suspending CustomerRepository.deleteAddress call; result and label carry the
 * state between suspensions.
 */
public final class LoginStepFiveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CustomerRepository owner;

    public LoginStepFiveContinuation(CustomerRepository customerRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = customerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchCustomer; the null argument is a placeholder, and the flagged label makes
        // it resume from stored state.
        return this.owner.fetchCustomer(null, this);
    }
}
