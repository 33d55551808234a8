/*
 * Captures a suspended AddressRepository.validateAddressChange call; on resume it stores the value
 * and re-enters validateAddressChange with this object.
 */
package De;

public final class ResultStepTwoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Records where validateAddressChange suspended; the sign bit raised on resume marks re-entry.
     */
    public int label;
    public final AddressRepository owner;

    public ResultStepTwoContinuation(AddressRepository addressRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.owner.validateAddressChange(null, null, this);
    }
}
