/*
 * Marks the app as past its first run by setting AddressApi.FIRST_APP_RUN to false in a DataStore
 * MutablePreferences. invoke gets a new instance from create, bound to the preferences, and runs
 * its body with Unit.
 */
package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class FirstRunFlagWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    /**
     * The arity comes from the caller; create always uses 2, the number of arguments invoke takes.
     */
    public FirstRunFlagWriter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FirstRunFlagWriter firstRunFlagWriter = new FirstRunFlagWriter(2, continuation);
        firstRunFlagWriter.value = obj;
        return firstRunFlagWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FirstRunFlagWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).set(AddressApi.FIRST_APP_RUN, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
