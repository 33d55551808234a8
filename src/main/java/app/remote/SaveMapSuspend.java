/*
 * Suspendable lambda that passes the captured key, name and map to the fragment's saveValues and
 * returns its result; create and invoke rebuild it around each new continuation.
 */
package app.remote;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambda;

import continuation.Continuation;

import common.AppFunctions;

import scope.ScopeHolder;

public final class SaveMapSuspend extends SuspendLambda implements Function2 {
    public final BasketPageFragmentBase fragment;
    public final String key;
    public final String name;
    /**
     * Typed Object but set only from the constructor's Map parameter, so the Map casts in create
     * and invokeSuspend always succeed.
     */
    public final Object values;

    public SaveMapSuspend(BasketPageFragmentBase basketPageFragmentBase, String str, String str2, Map map, Continuation continuation) {
        super(2, continuation);
        this.fragment = basketPageFragmentBase;
        this.key = str;
        this.name = str2;
        this.values = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveMapSuspend(this.fragment, this.key, this.name, (Map) this.values, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only has to be a ScopeHolder; its value is not used.
        return ((SaveMapSuspend) create((ScopeHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppFunctions.throwOnFailure(obj);
        return this.fragment.saveValues(this.key, this.name, (Map) this.values);
    }
}
