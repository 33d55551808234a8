package app.tordanix.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import u2.c_2;

/**
 * Suspend lambda that removes the customer id, email and store id together. The install id and
 * push token are kept.
 */
public final class IdentityClearer extends SuspendLambda implements Function2 {
    public Object value;

    public IdentityClearer(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        // Copies always use arity 2, matching Function2.
        IdentityClearer identityClearer = new IdentityClearer(2, continuation);
        identityClearer.value = obj;
        return identityClearer;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((IdentityClearer) create((c_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        c_2 prefs = (c_2) this.value;
        // All three keys are removed in one run so no partial identity is left stored.
        prefs.d(AddressApi.CUSTOMER_ID);
        prefs.d(AddressApi.EMAIL);
        prefs.d(AddressApi.STORE_ID);
        return Unit.INSTANCE;
    }
}
