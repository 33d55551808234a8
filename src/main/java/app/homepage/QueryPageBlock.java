package app.homepage;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;
import coroutine.SuspendLambda;
import app.coroutine3.CoroutineSingletons;
import loaders.CategoryMapUpdater;
import app.encoding.ResultKt;

public final class QueryPageBlock extends SuspendLambda implements Function2 {
    public Object map;
    public final PageViewModel presenter;

    public QueryPageBlock(PageViewModel presenter, Continuation2 completion) {
        super(2, completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        QueryPageBlock queryPageBlock = new QueryPageBlock(this.presenter, completion);
        queryPageBlock.map = value;
        return queryPageBlock;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((QueryPageBlock)create((Map) value, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.rethrowIfFailure(result);
        Map map = (Map) this.map;
        PageViewModel.emitEvent(this.presenter, new CategoryMapUpdater(5, map));
        return Unit.INSTANCE;
    }
}
