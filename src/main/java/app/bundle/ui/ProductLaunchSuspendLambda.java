/*
 * Coroutine body that receives a Result-wrapped product and, on success, starts a background job
 * in the view model's scope that loads the product state. create copies the incoming value into
 * result, invoke builds a fresh instance through create and runs it, and invokeSuspend inspects
 * that stored value. The body never suspends; it returns Unit right after launching, without
 * waiting for the load.
 */
package app.bundle.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import results.ResultUnbox;

import com.dorravex.model.api.product.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductLaunchSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value passed to create, which invokeSuspend reads through ResultUnbox.
     */
    public Object result;
    public final ProductBundleViewModel viewModel;

    public ProductLaunchSuspendLambda(ProductBundleViewModel productBundleViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productBundleViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProductLaunchSuspendLambda productLaunchSuspendLambda = new ProductLaunchSuspendLambda(this.viewModel, continuation);
        productLaunchSuspendLambda.result = value;
        return productLaunchSuspendLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object value = p1;
        Continuation continuation = (Continuation) p2;
        return ((ProductLaunchSuspendLambda) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(resumeValue);
        // On failure nothing is launched and the error goes no further; currentValue is then null
        // and goes unread.
        Object currentValue = ResultUnbox.getOrNull(this.result);
        // Only a successful result carries a product to load.
        if (ResultUnbox.exceptionOrNull(this.result) == null) {
            Product product = (Product) currentValue;
            ProductBundleViewModel productBundleViewModel = this.viewModel;
            CoroutineScope scope = ViewModelKt.getViewModelScope(productBundleViewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The load runs on the IO dispatcher inside viewModelScope, so the job is tied to that
            // view model's scope.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launched, continuation) -> {
                ProductStateLoaderKt.loadProductState(productBundleViewModel, product);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
