/*
 * Serializes an ArrayList of events through TordanixEventsJson.toJsonArray and writes the
 * resulting JSON string under AddressApi.EVENTS in a DataStore MutablePreferences. invoke gets a
 * fresh instance from create, bound to the preferences and holding the same list, then runs it
 * with Unit.
 */
package app.tordanix.events;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class EventsWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final ArrayList events;

    public EventsWriter(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.events = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventsWriter eventsWriter = new EventsWriter(this.events, continuation);
        eventsWriter.value = obj;
        return eventsWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((EventsWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the events key is overwritten.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).set(AddressApi.EVENTS, TordanixEventsJson.toJsonArray(this.events).toString());
        return Unit.INSTANCE;
    }
}
