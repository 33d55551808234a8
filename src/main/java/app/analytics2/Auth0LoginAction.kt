/*
 * Logs a user in through the Auth0 authentication client with the given username and password. It
 * returns the access token as an Auth0 token description whose email comes from the first extras
 * entry and whose names stay null.
 */
package app.analytics2

import com.auth0.android.authentication.AuthenticationAPIClient
import app.result.AuthEventSuccess
import com.auth0.android.result.Credentials
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider

class Auth0LoginAction(private val username: String, private val password: String, private val extras: List<String>) {

    suspend fun execute(): AuthEventSuccess<MultipassTokenDescription> {
        // MultipassAuth.auth0 is lateinit, so it must be assigned before execute runs, or this
        // access throws.
        val authApi = AuthenticationAPIClient(MultipassAuth.auth0)
        val result =
            authApi
                .login(
                    username,
                    password
                ).apply { validateClaims() }
                .await()

        val description = MultipassTokenDescription(
            token = (result as Credentials).accessToken,
            provider = SSOTokenProvider.AUTH0,
            firstName = null,
            lastName = null,
            email = extras.getOrNull(0)
        )

        return AuthEventSuccess(description)
    }


}
