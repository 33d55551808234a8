/*
 * Suspend lambda that takes the boxed result of loading a product. On success with a product
 * present, it builds that product's ProductState and writes it into the view model's state flow.
 * create stores the incoming value in result, and invokeSuspend reads it from there. On failure or
 * a null product, the state is left as it was.
 */
package restock.detail;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.productcard.ProductStateMapper;
import com.dorravex.model.api.product.Product;
import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductQuantityState;
import com.dorravex.model.shared.product.ProductState;

import results.ResultUnbox;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Puts a loaded product into the view model's state. */
public final class ProductStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The boxed result handed to invoke, read by invokeSuspend.
     */
    public Object result;
    public final RestockViewModel viewModel;

    public ProductStateUpdater(RestockViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProductStateUpdater updater = new ProductStateUpdater(viewModel, completion);
        updater.result = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first argument is the loaded result, not a coroutine scope.
        Object result = value;
        return ((ProductStateUpdater) create(result, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(value);
        value = this.result;
        // A result holding an exception is skipped without any state change.
        if (ResultUnbox.exceptionOrNull(value) == null) {
            Product product = (Product) ResultUnbox.getOrNull(value);
            if (product != null) {
                RestockViewModel vm = this.viewModel;
                // Fixed arguments: false, an unknown quantity, PLP origin, false and null.
                ProductState buildProductState = vm.getProductStateMapper$app().buildProductState(
                        product, false, ProductQuantityState.Unknown.INSTANCE, ScreenOrigin.PLP, false, null);
                MutableStateFlow mutableStateFlow;
                Object value2;
                // Compare-and-set loop: read the current ViewState, copy it with only the product
                // state replaced, and retry if another writer changed the flow in between. This
                // way concurrent updates to variations, selection or error are not lost.
                do {
                    mutableStateFlow = vm.getMutableState$app();
                    value2 = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value2, ((ViewState) value2).copy(buildProductState, ((ViewState) value2).getRestockVariations(), ((ViewState) value2).getSelectedVariation(), ((ViewState) value2).getError())));
            }
        }
        return Unit.INSTANCE;
    }
}
