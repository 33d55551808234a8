/*
 * Reports a failed forgot-password call by emitting an unsuccessful FORGOT_PASSWORD state whose
 * error wraps the customerUserErrors entry read from the result source.
 */
package app.account2

import app.login3.AuthAction
import app.login3.CustomerUserError
import app.login3.GraphCallState
import checkout.core.ResultSource2

class ResetPasswordErrorEmitter(
    private val viewModel: AccountRecoveryViewModel,
    private val userErrorsSource: ResultSource2
) {
    suspend operator fun invoke() {
        // That entry must be a non-null List; any other value throws when cast, before anything is
        // emitted.
        viewModel._events.emit(
            GraphCallState(
                type = AuthAction.FORGOT_PASSWORD,
                isSuccess = false,
                error = CustomerUserError(userErrorsSource.get("customerUserErrors") as List<Nothing>)
            )
        )
    }
}
