/*
 * Continuation for a suspended AddressRepository.createAddress call; resuming stores the value and
 * re-enters createAddress with false, null and this object.
 */
package De;

public final class ResultStepOneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Step within createAddress; its sign bit is set by invokeSuspend before re-entry.
     */
    public int label;
    public final AddressRepository owner;

    public ResultStepOneContinuation(AddressRepository addressRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.owner.createAddress(false, null, this);
    }
}
