/*
 * Creates an Auth0 database user with the email and password, storing first and last name as
 * metadata, and then turns the returned credentials into an Auth0 token description. The
 * description's email, first name and last name are read from extras positions 0, 2 and 3.
 */
package app.analytics2

import app.result.AuthEventSuccess
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.result.Credentials
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider

class Auth0SignUpAction(private val email: String, private val password: String, private val firstName: String, private val lastName: String, private val extras: List<String>) {

    suspend fun execute(): AuthEventSuccess<MultipassTokenDescription> {
        // These keys become the new user's metadata on the Auth0 side, separate from the names
        // placed in the description below.
        val userMet = mapOf(
            "first_name" to firstName,
            "last_name" to lastName
        )

        // Auth0's sign-up: creates the user on the database connection, then logs in with the
        // same credentials.
        val authApi = AuthenticationAPIClient(MultipassAuth.auth0)
        // The connection name is fixed here and does not use MultipassAuth.connection.
        val signUp = authApi.signUp(email, password, null, "Username-Password-Authentication", userMet)
        signUp.validateClaims()
        val result = signUp.await()

        val creds = result as Credentials

        val description =
            MultipassTokenDescription(
                token = creds.accessToken,
                provider = SSOTokenProvider.AUTH0,
                firstName = extras.getOrNull(2),
                lastName = extras.getOrNull(3),
                email = extras.getOrNull(0)
            )

        return AuthEventSuccess(description)

    }

}
