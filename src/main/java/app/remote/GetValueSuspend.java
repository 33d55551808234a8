/*
 * Suspendable lambda that calls getValue on the captured fragment with the captured key and
 * returns that result unchanged; invoke first rebuilds it around the caller's continuation.
 */
package app.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambda;

import continuation.Continuation;

import common.AppFunctions;

import scope.ScopeHolder;

public final class GetValueSuspend extends SuspendLambda implements Function2 {
    public final BasketPageFragmentBase fragment;
    public final String key;

    public GetValueSuspend(BasketPageFragmentBase basketPageFragmentBase, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = basketPageFragmentBase;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetValueSuspend(this.fragment, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not otherwise used; anything but a ScopeHolder throws
        // ClassCastException.
        return ((GetValueSuspend) create((ScopeHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppFunctions.throwOnFailure(obj);
        return this.fragment.getValue(this.key);
    }
}
