/*
 * Takes one Map and runs MapUpdater(1, map) on the page view model. There is no empty check, so an
 * empty map is passed on too. invoke makes a fresh instance through create, which keeps the map in
 * result. ProductMapLoadedLambda does the same with 0 as the first argument.
 */
package app.data.loaders;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultChecks;

public final class MapResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final PageViewModel this$0;

    public MapResultLambda(PageViewModel pageViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pageViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MapResultLambda mapResultLambda = new MapResultLambda(this.this$0, continuation);
        mapResultLambda.result = value;
        return mapResultLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((MapResultLambda) create((Map) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(outcome);
        // The Map is cast from result, not taken from outcome, which is only checked.
        this.this$0.runAction(new MapUpdater(1, (Map) this.result));
        return Unit.INSTANCE;
    }
}
