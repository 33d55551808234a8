/*
 * Removes the AddressApi.EVENTS entry from a DataStore MutablePreferences and touches no other
 * key. invoke builds a fresh instance bound to the preferences through create and runs
 * invokeSuspend with Unit.
 */
package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class EventsClearer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    /**
     * The arity comes from the caller, but create always passes 2, which matches the two arguments
     * invoke accepts.
     */
    public EventsClearer(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventsClearer eventsClearer = new EventsClearer(2, continuation);
        eventsClearer.value = obj;
        return eventsClearer;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((EventsClearer) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the removal.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).remove(AddressApi.EVENTS);
        return Unit.INSTANCE;
    }
}
