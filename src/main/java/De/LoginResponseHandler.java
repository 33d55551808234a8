/*
 * Handles a LoadResult from a login request: on AuthEventSuccess it saves the response's data
 * through the owning CustomerRepository's ShopifySharedPreferences, and on Failure it logs the
 * error with Timber. invoke creates a fresh instance bound to the same repository and holding the
 * result, then runs it at once; the body never suspends and returns Unit.
 */
package De;

import com.dorravex.model.api.login.EmailLoginResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;

import app.coroutine.state.ShopifySharedPreferences;

import timber.log.Timber;

public final class LoginResponseHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; invoke casts its first argument to LoadResult, so any other type fails before
     * the body runs.
     */
    public Object value;
    public final CustomerRepository owner;

    public LoginResponseHandler(CustomerRepository customerRepository, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = customerRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        LoginResponseHandler resp = new LoginResponseHandler(this.owner, completion);
        resp.value = obj;
        return resp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginResponseHandler) create((LoadResult) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coro = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        LoadResult result = (LoadResult) this.value;
        if (result instanceof AuthEventSuccess) {
            ShopifySharedPreferences preferences = this.owner.getShopifySharedPreferences();
            EmailLoginResponse response = (EmailLoginResponse) ((AuthEventSuccess) result).getData();
            // A null response saves null rather than skipping the save.
            preferences.saveEmailLoginData(response != null ? response.getData() : null);
        } else {
            // Only these two subtypes are expected; any other LoadResult throws
            // NoWhenBranchMatchedException.
            if (!(result instanceof Failure)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            Timber.Forest.e(((Failure) result).getError());
        }
        return Unit.INSTANCE;
    }
}
