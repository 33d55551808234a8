/*
 * Continuation object for a suspended CheckoutViewModel.pollCheckoutStatus call, holding the saved
 * view model, the resume result and the state label.
 */
package checkout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public CheckoutViewModel L$0;
    public Object result;
    public int label;
    public final CheckoutViewModel this$0;

    public RetryContinuation(CheckoutViewModel checkoutViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = checkoutViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming sets the sign bit of label and re-enters pollCheckoutStatus with this
        // continuation and a null first argument.
        return this.this$0.pollCheckoutStatus(null, this);
    }
}
