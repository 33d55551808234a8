/*
 * Sets or clears the installation id under AddressApi.INSTALLATION_ID in a DataStore
 * MutablePreferences: a non-null string captured at construction is written, and null removes the
 * key. invoke asks create for a new instance bound to the preferences and carrying the same
 * string, then runs its body.
 */
package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class InstallationIdWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final String text;

    public InstallationIdWriter(String str, Continuation continuation) {
        // Arity 2 covers the preferences and the continuation that invoke passes on.
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InstallationIdWriter installationIdWriter = new InstallationIdWriter(this.text, continuation);
        installationIdWriter.value = obj;
        return installationIdWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((InstallationIdWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any change.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.value;
        String str = this.text;
        // Null leads to removal instead of a stored value, so the key is absent afterwards.
        if (str == null) {
            prefs.remove(AddressApi.INSTALLATION_ID);
        } else {
            prefs.set(AddressApi.INSTALLATION_ID, str);
        }
        return Unit.INSTANCE;
    }
}
