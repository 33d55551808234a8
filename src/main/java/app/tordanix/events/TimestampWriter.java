/*
 * Writes a long timestamp, fixed at construction, under
 * AddressApi.LAST_PUSH_TOKEN_REFRESH_TIMESTAMP in a DataStore MutablePreferences, replacing any
 * earlier value. invoke builds a fresh instance through create, bound to the preferences, and runs
 * it with Unit.
 */
package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class TimestampWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    /**
     * The timestamp is kept as a primitive and boxed to a Long only when written, because the
     * preference holds a Long object.
     */
    public final long timestamp;
    public TimestampWriter(long j, Continuation continuation) {
        super(2, continuation);
        this.timestamp = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimestampWriter timestampWriter = new TimestampWriter(this.timestamp, continuation);
        timestampWriter.value = obj;
        return timestampWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((TimestampWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the write.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.value;
        prefs.set(AddressApi.LAST_PUSH_TOKEN_REFRESH_TIMESTAMP, new Long(this.timestamp));
        return Unit.INSTANCE;
    }
}
