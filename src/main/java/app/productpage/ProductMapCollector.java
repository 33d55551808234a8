/*
 * Receives a map and applies it to the page data rather than the whole UI state: invokeSuspend
 * wraps the map in a MapUpdater and hands it to updatePageData. create stores the incoming value
 * in map on a new instance bound to the same view model. invoke runs create and then invokeSuspend
 * with Unit, so nothing suspends.
 */
package app.productpage;

import app.data.loaders.MapUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.Map;

public final class ProductMapCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object map;
    public final ProductPageViewModel viewModel;

    public ProductMapCollector(ProductPageViewModel productPageViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productPageViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProductMapCollector productMapCollector = new ProductMapCollector(this.viewModel, continuation);
        productMapCollector.map = value;
        return productMapCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a Map; anything else fails here with a ClassCastException.
        return ((ProductMapCollector) create((Map) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeValue);
        // Kind 2 selects which MapUpdater variant applies the map.
        MapUpdater productMapUpdater = new MapUpdater(2, (Map) this.map);
        this.viewModel.updatePageData(productMapUpdater);
        return Unit.INSTANCE;
    }
}
