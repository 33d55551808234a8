/*
 * Paused state of AddressRepository.updateAddress; invokeSuspend keeps the resumed value in result
 * and calls updateAddress again, passing this continuation last.
 */
package De;

public final class ResultStepThreeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AddressRepository owner;

    /**
     * completion is the continuation of the updateAddress caller, given to the base class for the
     * final result.
     */
    public ResultStepThreeContinuation(AddressRepository addressRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAddress(false, null, null, this);
    }
}
