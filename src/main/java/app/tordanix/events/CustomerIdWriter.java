/*
 * Edits one DataStore preference, the customer id under AddressApi.CUSTOMER_ID: a non-null string
 * given at construction is stored, and null removes the key. Each run goes through invoke, which
 * builds a fresh copy with create, bound to the MutablePreferences, and then runs invokeSuspend.
 */
package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class CustomerIdWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final String text;

    public CustomerIdWriter(String str, Continuation continuation) {
        // Arity 2 matches the two arguments invoke receives, the preferences and the continuation.
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CustomerIdWriter customerIdWriter = new CustomerIdWriter(this.text, continuation);
        customerIdWriter.value = obj;
        return customerIdWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CustomerIdWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result carries a failure, before any preference is changed.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.value;
        String str = this.text;
        if (str == null) {
            prefs.remove(AddressApi.CUSTOMER_ID);
        } else {
            prefs.set(AddressApi.CUSTOMER_ID, str);
        }
        return Unit.INSTANCE;
    }
}
