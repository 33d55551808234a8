/*
 * Deferred view-model action chosen by $id. Ids 0 and 2 call startCheckout on the captured
 * CheckoutViewModel, while id 1 and any other id do nothing. Every id returns Unit.
 */
package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int $id;
    public final CheckoutViewModel this$0;

    public DeferredAction(CheckoutViewModel checkoutViewModel, int i10) {
        this.$id = i10;
        this.this$0 = checkoutViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                this.this$0.startCheckout();
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                this.this$0.startCheckout();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
