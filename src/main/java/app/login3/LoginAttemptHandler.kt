/*
 * Logs in through fetchAndTrackLogin, then loads the customer on success or emits a failed LOGIN
 * GraphCallState with a generic error.
 */
package app.login3

suspend fun LoginViewModel.attemptLogin(
    email: String,
    password: String,
) {
    val authResult = fetchAndTrackLogin(email, password)
    if (authResult) {
        loadCustomer()
    } else {
        eventChannel.emit(
            GraphCallState(
                type = AuthAction.LOGIN,
                isSuccess = false,
                error = NormalError(Exception("Something went wrong")),
            ),
        )
    }
}
