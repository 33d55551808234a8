/*
 * Emits a successful FORGOT_PASSWORD state with no error into the recovery view model's event
 * flow, so its collectors learn the reset request went through.
 */
package app.account2

import app.login3.AuthAction
import app.login3.GraphCallState

class ResetPasswordSuccessEmitter(
    private val viewModel: AccountRecoveryViewModel
) {
    suspend operator fun invoke() {
        viewModel._events.emit(
            GraphCallState(
                type = AuthAction.FORGOT_PASSWORD,
                isSuccess = true,
                error = null
            )
        )
    }
}
