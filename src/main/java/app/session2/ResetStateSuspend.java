/*
 * Suspend lambda of arity 2 that resets a basket page's state holder to ConfigStore.DEFAULT. It
 * returns Unit at once, without suspending. invoke builds a fresh instance through create for each
 * call, so one instance can be launched repeatedly without shared coroutine state.
 */
package app.session2;

import Rp.E0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import B.e_2;

public final class ResetStateSuspend extends SuspendLambda implements Function2 {
    public final BasketPageFragmentBase service;

    public ResetStateSuspend(BasketPageFragmentBase service, Continuation completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetStateSuspend(service, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first argument is accepted for the Function2 signature, but neither create nor the
        // body reads it.
        return ((ResetStateSuspend)create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e_2.B0(result);
        E0_2 stateFlow = service.state;
        ConfigStore states = ConfigStore.DEFAULT;
        // Writes ConfigStore.DEFAULT into the fragment's state holder, passing null as the first
        // argument.
        stateFlow.l(null, states);
        return Unit.INSTANCE;
    }
}
