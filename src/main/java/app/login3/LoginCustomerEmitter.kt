/*
 * Emits a failed LOGIN state wrapping the error of a FailureResult source; any other ApiResult
 * makes the cast throw.
 */
package app.login3

import checkout.core.ApiResult
import checkout.core.FailureResult

internal class LoginCustomerEmitter(
    private val source: ApiResult<*>,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.eventChannel.emit(
            GraphCallState(
                AuthAction.LOGIN,
                false,
                GraphError((source as FailureResult).error)
            )
        )
    }
}
