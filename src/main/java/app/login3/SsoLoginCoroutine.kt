/*
 * Turns a multipass login result into an access token. On success it stores the returned email as
 * the username, wraps the multipass token in a token description and asks the account service to
 * create an access token, passing a DispatchLambda built from the view model and that description.
 * Any other result becomes a generic failed login event.
 */
package app.login3

import app.loyalty.tiers.DispatchLambda
import app.result.AuthEventSuccess
import app.result.LoadResult
import com.dorravex.model.api.login.MultipassResponse
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import storage.PreferenceStore

internal suspend fun ssoLoginCoroutine(
    result: LoadResult<MultipassResponse?>,
    viewModel: LoginViewModel,
) {
    if (result is AuthEventSuccess<MultipassResponse?>) {
        PreferenceStore.putString(
            viewModel.shopifySharedPreferences.preferences,
            "username",
            (result.data as MultipassResponse?)?.email,
        )
        val email = (result.data as MultipassResponse?)?.email

        val multipassTokenDesc = MultipassTokenDescription(
            (result.data as MultipassResponse?)?.multipassToken,
            SSOTokenProvider.AUTH0,
            null,
            null,
            null,
            email,
        )

        // A null multipass token throws NullPointerException here, after the username has already
        // been stored.
        viewModel.shopifyAccountService.createAccessTokenWithMultipass(
            multipassTokenDesc.token!!,
            DispatchLambda(8, viewModel, multipassTokenDesc),
        )
    } else {
        viewModel.eventChannel.emit(
            GraphCallState(
                AuthAction.LOGIN,
                false,
                NormalError(Exception("Something went wrong")),
            ),
        )
    }
}
