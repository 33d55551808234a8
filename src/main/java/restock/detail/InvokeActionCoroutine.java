/*
 * Suspend lambda that runs the stored ToastDismissAction once and completes with Unit without
 * suspending.
 */
package restock.detail;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InvokeActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToastDismissAction action;

    public InvokeActionCoroutine(ToastDismissAction action, Continuation continuation) {
        // Arity 2: the lambda takes a scope and a continuation.
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // Each start gets a fresh instance bound to the new completion, sharing the same action.
        return new InvokeActionCoroutine(action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates that fresh instance and runs its body at once with a Unit result.
        return ((InvokeActionCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // If resumed with a failed result, that exception is rethrown before the action runs.
        ResultKt.throwOnFailure(value);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
