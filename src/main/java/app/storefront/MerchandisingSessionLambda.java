/*
 * Stores the merchandising session id from a successful load result in user preferences, under the
 * key merchandisingSessionId. Any other result, failures and null alike, is ignored and Unit is
 * returned without an exception. create keeps the incoming LoadResult in value, and invoke builds
 * a new instance and runs its body with Unit.
 */
package app.storefront;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import app.coroutine.state.UserPreferences;
import app.merchandising.MerchandisingRepository;
import storage.PreferenceStore;
import app.result.AuthEventSuccess;
import app.result.LoadResult;

import com.dorravex.model.api.merchandising.MerchandisingSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MerchandisingSessionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MerchandisingRepository owner;
    public Object value;

    public MerchandisingSessionLambda(MerchandisingRepository constraintAnchors, Continuation continuation2) {
        super(2, continuation2);
        this.owner = constraintAnchors;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        MerchandisingSessionLambda lambda = new MerchandisingSessionLambda(this.owner, continuation2);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MerchandisingSessionLambda) create((LoadResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // value was set by create from the first argument passed to invoke.
        LoadResult loadResult = (LoadResult) this.value;
        if (loadResult instanceof AuthEventSuccess) {
            MerchandisingSession session = (MerchandisingSession) ((AuthEventSuccess) loadResult).getData();
            // When the session is null, null is written as the value instead of the write being
            // skipped.
            PreferenceStore.putString(((UserPreferences) this.owner.userPreferences).getPreferences(), "merchandisingSessionId", session != null ? session.getMerchandisingSID() : null);
        }
        return Unit.INSTANCE;
    }
}
