/*
 * Holds the shared Auth0 client and exposes login and sign-up entry points. Each reads a
 * positional extras list, runs the matching action on the IO dispatcher and turns any exception
 * into a Failure that carries its message.
 */
package app.analytics2

import com.auth0.android.Auth0
import app.result.Failure
import app.result.LoadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MultipassAuth {
    lateinit var auth0: Auth0
    var connection = ""
    var clientId = ""

    suspend fun login(extras: List<String>): LoadResult<*> = try {
        // Login needs at least two extras and sign-up needs four; fewer throw
        // IndexOutOfBoundsException, which ends up as a Failure.
        val username = extras[0]
        val password = extras[1]
        withContext(Dispatchers.IO) {
            Auth0LoginAction(username, password, extras).execute()
        }

    } catch (ex: Exception) {
        ex.printStackTrace()
        Failure(error = Error(ex.message))
    }


    suspend fun signUp(extras: List<String>): LoadResult<*> = try {
        val email = extras[0]
        val password = extras[1]
        val firstName = extras[2]
        val lastName = extras[3]
        withContext(Dispatchers.IO) {
            Auth0SignUpAction(email, password, firstName, lastName, extras).execute()
        }
    } catch (ex: Exception) {
        // Unlike login, this does not print the stack trace.
        Failure(error = Error(ex.message))
    }

}
