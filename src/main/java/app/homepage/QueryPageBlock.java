/*
 * Turns a Map into a MapUpdater event with first argument 5 and sends it to the presenter through
 * PageViewModel.emitEvent. LoadPageBlock takes the same path with 4. Each invoke builds a new
 * instance via create and finishes without suspending.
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

public final class QueryPageBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object map;
    public final PageViewModel presenter;

    public QueryPageBlock(PageViewModel presenter, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        QueryPageBlock queryPageBlock = new QueryPageBlock(this.presenter, completion);
        queryPageBlock.map = value;
        return queryPageBlock;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The Map cast fails fast with ClassCastException before any instance is built.
        return ((QueryPageBlock)create((Map) value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null map passes both casts and reaches MapUpdater unchanged.
        Map map = (Map) this.map;
        PageViewModel.emitEvent(this.presenter, new MapUpdater(5, map));
        return Unit.INSTANCE;
    }
}
