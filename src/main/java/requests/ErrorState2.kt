package requests

import auth2.AuthError
import com.auth0.android.request.Request
import com.auth0.android.result.Credentials

/**
 * The authentication request that auth2's password-realm login returns: the token request with
 * the client id and base URL it was made for (Auth0's own BaseAuthenticationRequest takes only its
 * AuthenticationException as the error type).
 */
internal class ErrorState2 {
    var request: Request<Credentials, AuthError>? = null
    var clientId: String? = null
    var baseURL: String? = null
}
