/*
 * Emits a successful FORGOT_PASSWORD state with no error to the view model's event channel.
 */
package app.login3

internal class ForgotPasswordSuccessEmitter(private val viewModel: LoginViewModel) {
    suspend fun run() {
        viewModel.eventChannel.emit(
            GraphCallState(
                AuthAction.FORGOT_PASSWORD,
                true,
                null
            )
        )
    }
}
