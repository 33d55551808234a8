/*
 * Sets AddressApi.FIRST_PERMISSION_UPDATE_EVENT to false in a DataStore MutablePreferences and
 * changes nothing else. invoke gets a new instance from create, bound to the preferences, and runs
 * it with Unit as the first result.
 */
package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class PermissionFlagWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    /**
     * The caller picks the arity, but create always passes 2, which matches the two arguments of
     * invoke.
     */
    public PermissionFlagWriter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PermissionFlagWriter permissionFlagWriter = new PermissionFlagWriter(2, continuation);
        permissionFlagWriter.value = obj;
        return permissionFlagWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((PermissionFlagWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before writing.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).set(AddressApi.FIRST_PERMISSION_UPDATE_EVENT, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
