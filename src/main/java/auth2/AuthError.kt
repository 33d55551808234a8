package auth2

import com.auth0.android.Auth0Exception

/**
 * Auth0's authentication error as the copies in this package build it: the code and description
 * are set after construction (Auth0's own AuthenticationException keeps them private).
 */
internal class AuthError : Auth0Exception {
    var code: String? = null
    var description: String? = null

    // The kind is the merged constructor's marker; the error's fields are set afterwards.
    constructor(kind: Int) : super("An error occurred when trying to authenticate with the server.")

    constructor(message: String, cause: Auth0Exception) : super(message, cause)

    fun readDescription(): String? = description
}
