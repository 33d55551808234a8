/*
 * Coroutine body that starts a second coroutine in the view model's scope, on the IO dispatcher,
 * to load the given product and variation. It returns at once without waiting for that load.
 * create copies the captured ids and view model into a fresh instance for each run, and invoke
 * builds that instance and runs its body with Unit.
 */
package app.product.quantity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuantityPickerViewModel viewModel;
    public final String productId;
    public final String variationId;

    public ProductLaunchBlock(String str, String str2, Continuation continuation, QuantityPickerViewModel quantityPickerViewModel) {
        super(2, continuation);
        this.viewModel = quantityPickerViewModel;
        this.productId = str;
        this.variationId = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProductLaunchBlock(this.productId, this.variationId, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductLaunchBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        QuantityPickerViewModel quantityPickerViewModel = this.viewModel;
        // getClass only forces a null check on the view model before its scope is read.
        quantityPickerViewModel.getClass();
        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(quantityPickerViewModel);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // launch does not suspend, so this body finishes with Unit as soon as the job is started.
        // LoadProductCoroutine then runs later on an IO thread.
        BuildersKt.launch(coroutineScope, ioDispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadProductCoroutine(this.productId, quantityPickerViewModel, this.variationId).invoke(continuation));
        return Unit.INSTANCE;
    }
}
