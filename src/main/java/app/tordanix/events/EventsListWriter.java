/*
 * Stores a list of events in DataStore by serializing it with TordanixEventsJson.toJsonArray and
 * writing the JSON text under AddressApi.EVENTS, replacing the stored value. create passes the
 * captured list to a new instance bound to the preferences, and invoke runs that instance.
 */
package app.tordanix.events;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class EventsListWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final List items;

    public EventsListWriter(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance holds the same list reference, not a copy.
        EventsListWriter eventsListWriter = new EventsListWriter(this.items, continuation);
        eventsListWriter.value = obj;
        return eventsListWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((EventsListWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).set(AddressApi.EVENTS, TordanixEventsJson.toJsonArray(this.items).toString());
        return Unit.INSTANCE;
    }
}
