/*
 * Coroutine body run with a wrapped product lookup result. On success with a product that has at
 * least one variation, it calls updateQuantity on the basket repository for the first variation
 * with quantity argument 1. It then replaces the basket state's gift-added slot with a new
 * AddressCallback. The state change is a compare-and-set retry loop on the view model's
 * mutableState.
 */
package checkout;

import results.ResultUnbox;


import com.dorravex.model.api.product.Product;
import com.dorravex.model.api.product.ProductVariationConfig;

import app.util.event.AddressCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProductSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final CheckoutViewModel this$0;

    public ProductSelectedCoroutine(CheckoutViewModel checkoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = checkoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProductSelectedCoroutine productSelectedCoroutine = new ProductSelectedCoroutine(this.this$0, continuation);
        productSelectedCoroutine.L$0 = obj;
        return productSelectedCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductSelectedCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The wrapped value is either the product or a failure; the failure case does nothing.
        Object obj2 = this.L$0;
        if (ResultUnbox.exceptionOrNull(obj2) == null) {
            Product product = (Product) ResultUnbox.getOrNull(obj2);
            if (product != null) {
                CheckoutViewModel checkoutViewModel = this.this$0;
                // Only the first variation is used; an empty variations list ends the coroutine
                // before the basket is touched.
                ProductVariationConfig productVariationConfig = (ProductVariationConfig) CollectionsKt.firstOrNull(product.getVariations());
                if (productVariationConfig == null) {
                    return Unit.INSTANCE;
                }
                // This call returns before the state update begins, so observers of mutableState
                // see the new gift event only after it.
                checkoutViewModel.getBasketRepository().updateQuantity(product.getId(), productVariationConfig.getVariationId(), 1, null, null, null);
                MutableStateFlow mutableStateFlow;
                Object value;
                BasketActions state;
                // Each pass rereads the current state and builds a copy that differs only in the
                // gift-added slot; if another writer changed the value in between, compareAndSet
                // fails and the copy is rebuilt from the newer state.
                do {
                    mutableStateFlow = checkoutViewModel.mutableState;
                    value = mutableStateFlow.getValue();
                    state = (BasketActions) value;
                } while (!mutableStateFlow.compareAndSet(value, state.copy(state.isLoading(), state.getBasketTotal(), state.getBasketItems(), state.getUpsellProducts(), state.getPaymentState(), state.getDiscountCodeState(), state.getMessages(), state.getCheckboxState(), new AddressCallback(Unit.INSTANCE), state.getBasketEvent(), state.getTotalEarnedPoints(), state.getBasketRecommendedProducts(), state.getRecommendedLimits())));
            }
        }
        return Unit.INSTANCE;
    }
}
