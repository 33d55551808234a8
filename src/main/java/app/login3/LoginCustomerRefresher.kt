/*
 * Emits a failed LOGIN GraphError event; the source must be a FailureResult or the cast throws.
 */
package app.login3

import checkout.core.ApiResult
import checkout.core.FailureResult

internal class LoginCustomerRefresher(
    private val source: ApiResult<*>,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.eventChannel.emit(GraphCallState(AuthAction.LOGIN, false, GraphError((source as FailureResult).error)))
    }
}
