/*
 * Writes or clears the email kept under AddressApi.EMAIL in a DataStore MutablePreferences: the
 * string fixed at construction is set when it is non-null, and the key is removed when it is null.
 * invoke runs a fresh instance from create, bound to the preferences, so the captured text is
 * reused.
 */
package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class EmailWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final String text;
    public EmailWriter(String str, Continuation continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmailWriter emailWriter = new EmailWriter(this.text, continuation);
        emailWriter.value = obj;
        return emailWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException when the first argument is not a MutablePreferences.
        return ((EmailWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the result is rethrown here, so no key is changed on that path.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.value;
        String str = this.text;
        if (str == null) {
            prefs.remove(AddressApi.EMAIL);
        } else {
            prefs.set(AddressApi.EMAIL, str);
        }
        return Unit.INSTANCE;
    }
}
