/*
 * State object for one suspended emit on CustomerSaveCollector; resumption writes the value into
 * result, marks label and calls emit again.
 */
package De;

public final class CollectorEmitContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds the value or failure delivered when the coroutine resumes.
     */
    public Object result;
    public int label;
    public final CustomerSaveCollector owner;

    public CollectorEmitContinuationC(CustomerSaveCollector customerSaveCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = customerSaveCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
