/*
 * Writes the push token captured at construction under AddressApi.PUSH_TOKEN in a DataStore
 * MutablePreferences. invoke makes a fresh instance through create, bound to the preferences and
 * holding the same token, and runs its body with Unit. Each run overwrites any token stored
 * before.
 */
package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class PushTokenWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final String text;
    public PushTokenWriter(String str, Continuation continuation) {
        // Arity 2 matches the preferences and the continuation that invoke passes.
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PushTokenWriter pushTokenWriter = new PushTokenWriter(this.text, continuation);
        pushTokenWriter.value = obj;
        return pushTokenWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((PushTokenWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the token is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.value;
        prefs.set(AddressApi.PUSH_TOKEN, this.text);
        return Unit.INSTANCE;
    }
}
