package restock.detail;

import app.coroutine3.CoroutineSingletons;
import app.coroutines2.CoroutineScope;
import app.encoding.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuations.Continuation2;
import lambdas.SuspendLambda;

/**
 * Suspend lambda that invokes the action once and finishes with Unit. It never suspends.
 */
public final class InvokeActionCoroutine extends SuspendLambda implements Function2 {
    public final ToastDismissAction action;

    public InvokeActionCoroutine(ToastDismissAction action, Continuation2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation2 create(Object receiver, Continuation2 completion) {
        // The receiver is ignored. Each create makes a fresh instance with the same action.
        return new InvokeActionCoroutine(action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeActionCoroutine) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume value is rethrown, so the toast and dismiss never run.
        ResultKt.throwOnFailure(value);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
