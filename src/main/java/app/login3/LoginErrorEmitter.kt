/*
 * Emits a failed LOGIN state to the view model's event channel, carrying the response's customer
 * user errors.
 */
package app.login3

import checkout.core.ResponseObject

internal class LoginErrorEmitter(
    private val viewModel: LoginViewModel,
    private val source: ResponseObject
) {
    suspend fun run() {
        viewModel.eventChannel.emit(
            GraphCallState(
                AuthAction.LOGIN,
                false,
                CustomerUserError(source.customerUserErrors)
            )
        )
    }
}
