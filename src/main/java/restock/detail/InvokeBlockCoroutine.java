package restock.detail;

import app.coroutine3.CoroutineSingletons;
import app.coroutines2.CoroutineScope;
import app.encoding.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import continuations.Continuation2;
import lambdas.SuspendLambda;

/**
 * Suspend lambda that calls block once and finishes with Unit. It never suspends.
 */
public final class InvokeBlockCoroutine extends SuspendLambda implements Function2 {
    public final Function0 block;

    public InvokeBlockCoroutine(Function0 block, Continuation2 continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation2 create(Object receiver, Continuation2 completion) {
        // The receiver is ignored. Each create makes a fresh instance that shares the same block.
        return new InvokeBlockCoroutine(block, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeBlockCoroutine) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume value is rethrown before block runs.
        ResultKt.throwOnFailure(value);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
