/*
 * Emits a failed FORGOT_PASSWORD state to the view model's event channel, wrapping the source's
 * customer user errors.
 */
package app.login3

import checkout.core.ResultSource2

internal class ForgotPasswordErrorEmitter(
    private val viewModel: LoginViewModel,
    private val source: ResultSource2
) {
    suspend fun run() {
        viewModel.eventChannel.emit(
            GraphCallState(
                AuthAction.FORGOT_PASSWORD,
                false,
                CustomerUserError(source.customerUserErrors)
            )
        )
    }
}
