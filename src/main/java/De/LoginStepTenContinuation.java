/*
 * Continuation for CustomerRepository.fetchAllAddresses; resuming stores the delivered value in
 * result and re-enters fetchAllAddresses with only this object.
 */
package De;

public final class LoginStepTenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Repository whose fetchAllAddresses call this continuation resumes; fixed at construction and
     * never reassigned.
     */
    public final CustomerRepository owner;

    public LoginStepTenContinuation(CustomerRepository customerRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = customerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAllAddresses(this);
    }
}
