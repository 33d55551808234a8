/*
 * Handles the result of an email login. On success it saves the response's data through the
 * repository's preferences, and on failure it does nothing. Any other result, null included,
 * throws IllegalResultException. create stores the incoming LoadResult in value for the new
 * instance, and invoke runs that instance's body with Unit.
 */
package app.storefront;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import app.text.identity.PreferenceContainer;
import app.coroutine.state.ShopifySharedPreferences;
import app.errors.IllegalResultException;
import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;

import com.dorravex.model.api.login.EmailLoginResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailLoginLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreferenceContainer repository;
    public Object value;

    public EmailLoginLambda(PreferenceContainer preferenceContainer, Continuation continuation2) {
        super(2, continuation2);
        this.repository = preferenceContainer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        EmailLoginLambda lambda = new EmailLoginLambda(this.repository, continuation2);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmailLoginLambda) create((LoadResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoadResult loadResult = (LoadResult) this.value;
        // null fails both instanceof checks, so a null result reaches the throw rather than
        // returning quietly.
        if (!(loadResult instanceof AuthEventSuccess)) {
            if (loadResult instanceof Failure) {
                return Unit.INSTANCE;
            }
            throw new IllegalResultException(0);
        }
        // A null response passes null to saveEmailLoginData instead of skipping the call.
        EmailLoginResponse response = (EmailLoginResponse) ((AuthEventSuccess) loadResult).getData();
        ((ShopifySharedPreferences) this.repository.preferences).saveEmailLoginData(response != null ? response.getData() : null);
        return Unit.INSTANCE;
    }
}
