/*
 * Takes one Map and runs MapUpdater(0, map) on the page view model, with no empty or null check
 * before the update. invoke makes a fresh instance through create, which keeps the map in
 * mapResult. MapResultLambda follows the same steps with 1 as MapUpdater's first argument.
 */
package app.data.loaders;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultChecks;

public final class ProductMapLoadedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Map handed to create; each instance holds only the value from its own invoke call.
     */
    public Object mapResult;
    public final PageViewModel this$0;

    public ProductMapLoadedLambda(PageViewModel pageViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pageViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProductMapLoadedLambda productMapLoadedLambda = new ProductMapLoadedLambda(this.this$0, continuation);
        productMapLoadedLambda.mapResult = value;
        return productMapLoadedLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((ProductMapLoadedLambda) create((Map) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        this.this$0.runAction(new MapUpdater(0, (Map) this.mapResult));
        return Unit.INSTANCE;
    }
}
