/*
 * Sets or removes the store id under AddressApi.STORE_ID in a DataStore MutablePreferences: a
 * non-null string captured at construction is stored, and null deletes the key. invoke gets a
 * fresh instance from create, bound to the preferences and carrying the same string, and runs it
 * with Unit.
 */
package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class StoreIdWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final String text;

    public StoreIdWriter(String str, Continuation continuation) {
        // Arity 2 matches the two arguments of invoke, the preferences and the continuation.
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreIdWriter storeIdWriter = new StoreIdWriter(this.text, continuation);
        storeIdWriter.value = obj;
        return storeIdWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((StoreIdWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the key changes.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.value;
        String str = this.text;
        if (str == null) {
            prefs.remove(AddressApi.STORE_ID);
        } else {
            prefs.set(AddressApi.STORE_ID, str);
        }
        return Unit.INSTANCE;
    }
}
