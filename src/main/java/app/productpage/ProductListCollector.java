/*
 * Receives a list of products and pushes it into the page's UI state. create stores the value in
 * productList, and invoke builds a fresh instance and runs invokeSuspend. invokeSuspend wraps the
 * list in a ProductListLambda of kind 0 and passes that to updateUiState. Nothing suspends, so
 * each call finishes in one step.
 */
package app.productpage;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object productList;
    public final ProductPageViewModel viewModel;

    public ProductListCollector(ProductPageViewModel productPageViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productPageViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProductListCollector productListCollector = new ProductListCollector(this.viewModel, continuation);
        productListCollector.productList = value;
        return productListCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ProductListCollector) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the state is updated.
        kotlin.ResultKt.throwOnFailure(resumeValue);
        List list = (List) this.productList;
        // The list is passed on as received, with no null or empty check here.
        ProductListLambda productListLambda = new ProductListLambda(list, 0);
        this.viewModel.updateUiState((kotlin.jvm.functions.Function1) productListLambda);
        return Unit.INSTANCE;
    }
}
