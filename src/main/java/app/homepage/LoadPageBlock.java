package app.homepage;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;
import coroutine.SuspendLambda;
import app.coroutine3.CoroutineSingletons;
import loaders.CategoryMapUpdater;
import app.encoding.ResultKt;

public final class LoadPageBlock extends SuspendLambda implements Function2 {
    public Object map;
    public final PageViewModel presenter;

    public LoadPageBlock(PageViewModel presenter, Continuation2 completion) {
        super(2, completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        LoadPageBlock loadPageBlock = new LoadPageBlock(this.presenter, completion);
        loadPageBlock.map = value;
        return loadPageBlock;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadPageBlock)create((Map) value, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.rethrowIfFailure(result);
        Map map = (Map) this.map;
        PageViewModel.emitEvent(this.presenter, new CategoryMapUpdater(4, map));
        return Unit.INSTANCE;
    }
}
