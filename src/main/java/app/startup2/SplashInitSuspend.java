/*
 * Coroutine body that calls launchStartup on the startup view model once and returns Unit. It has
 * no suspension points, so it completes in a single invokeSuspend pass.
 */
package app.startup2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class SplashInitSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StartupViewModel viewModel;

    public SplashInitSuspend(StartupViewModel startupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = startupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores the scope argument; each launch gets a fresh instance that shares the
        // same view model.
        return new SplashInitSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashInitSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the coroutine was resumed with a failure, so launchStartup
        // runs only on a normal start.
        ResultKt.throwOnFailure(obj);
        this.viewModel.launchStartup();
        return Unit.INSTANCE;
    }
}
