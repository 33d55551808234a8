package app.product.quantity;

import app.coroutines2.CoroutineLauncher;
import app.coroutines2.CoroutineScope;
import app.coroutines2.DispatchersHolder;

import androidx.lifecycle.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that starts a product load for the stored ids and returns Unit without waiting
 * for it.
 */
public final class ProductLaunchBlock extends app.coroutine.impl.SuspendLambda implements Function2 {
    public final QuantityPickerViewModel viewModel;
    public final String productId;
    public final String variationId;

    public ProductLaunchBlock(String str, String str2, app.coroutine.Continuation2 continuation, QuantityPickerViewModel quantityPickerViewModel) {
        super(2, continuation);
        this.viewModel = quantityPickerViewModel;
        this.productId = str;
        this.variationId = str2;
    }

    @Override
    public final app.coroutine.Continuation2 create(Object obj, app.coroutine.Continuation2 continuation) {
        // Each run gets a fresh instance carrying the same ids and view model, bound to the new
        // continuation.
        return new ProductLaunchBlock(this.productId, this.variationId, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductLaunchBlock) create((CoroutineScope) obj, (app.coroutine.Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.coroutine3.CoroutineSingletons coroutineSingletons = app.coroutine3.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the resumed result holds a failure. The block never suspends, so this
        // is its only check.
        app.encoding.ResultKt.rethrowIfFailure(obj);
        QuantityPickerViewModel quantityPickerViewModel = this.viewModel;
        quantityPickerViewModel.getClass();
        app.lifecycle.ViewModelScope coroutineScope = e0_2.j(quantityPickerViewModel);
        app.scheduling.IoDispatcher ioDispatcher = DispatchersHolder.ioDispatcher;
        // The load is launched in a scope taken from the view model, so it is not tied to this
        // coroutine.
        CoroutineLauncher.launch(coroutineScope, app.scheduling.Dispatchers.io, null, new LoadProductCoroutine(this.productId, this.variationId, null, quantityPickerViewModel), 2);
        return Unit.INSTANCE;
    }
}
