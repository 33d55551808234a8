/*
 * Removes the customer id, email and store id keys from a DataStore MutablePreferences in one edit
 * and leaves every other key, such as the installation id and push token, as it was. invoke runs a
 * fresh instance made by create, bound to the preferences.
 */
package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class IdentityClearer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    /**
     * create always passes arity 2, whatever value a caller uses here.
     */
    public IdentityClearer(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IdentityClearer identityClearer = new IdentityClearer(2, continuation);
        identityClearer.value = obj;
        return identityClearer;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((IdentityClearer) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any key is removed.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.value;
        prefs.remove(AddressApi.CUSTOMER_ID);
        prefs.remove(AddressApi.EMAIL);
        prefs.remove(AddressApi.STORE_ID);
        return Unit.INSTANCE;
    }
}
