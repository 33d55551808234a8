/*
 * Coroutine body that sets the checkout view model's basket state back to PaymentState.IDLE while
 * keeping every other field of the state as it was, then completes with Unit without suspending.
 */
package checkout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetToIdleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckoutViewModel this$0;

    public ResetToIdleCoroutine(CheckoutViewModel checkoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = checkoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetToIdleCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetToIdleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        BasketActions copy;
        BasketActions state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Compare-and-set loop: the copy is rebuilt from the latest value until no other writer
        // has replaced it in between, so a concurrent change to another field is not overwritten
        // by a stale copy.
        do {
            mutableStateFlow = this.this$0.mutableState;
            value = mutableStateFlow.getValue();
            state = (BasketActions) value;
            // Only the fifth argument, the payment state, differs from the current value; when it
            // is already IDLE the loop writes a state equal to the one it read.
            copy = state.copy(state.isLoading(), state.getBasketTotal(), state.getBasketItems(), state.getUpsellProducts(), PaymentState.IDLE, state.getDiscountCodeState(), state.getMessages(), state.getCheckboxState(), state.getGiftWasAdded(), state.getBasketEvent(), state.getTotalEarnedPoints(), state.getBasketRecommendedProducts(), state.getRecommendedLimits());
        } while (!mutableStateFlow.compareAndSet(value, copy));
        return Unit.INSTANCE;
    }
}
