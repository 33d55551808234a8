/*
 * Turns a Map into a MapUpdater event with first argument 4 and sends it to the presenter through
 * PageViewModel.emitEvent. invoke builds a fresh instance that holds the map via create and runs
 * its body at once. The body never suspends. QueryPageBlock follows the same path with 5.
 */
package app.homepage;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.data.loaders.MapUpdater;

public final class LoadPageBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object map;
    public final PageViewModel presenter;

    public LoadPageBlock(PageViewModel presenter, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadPageBlock loadPageBlock = new LoadPageBlock(this.presenter, completion);
        loadPageBlock.map = value;
        return loadPageBlock;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadPageBlock)create((Map) value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // create stores the map untyped, so it is cast back here; invoke has already cast it to
        // Map.
        Map map = (Map) this.map;
        PageViewModel.emitEvent(this.presenter, new MapUpdater(4, map));
        return Unit.INSTANCE;
    }
}
