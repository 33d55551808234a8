package app.account2

import app.login3.AuthAction
import app.login3.GraphCallState
import app.login3.GraphError
import checkout.core.ApiResult
import checkout.core.FailureResult

/**
 * Emits a failed FORGOT_PASSWORD result wrapping the graph error carried by the call result.
 */
class ResetPasswordFailureEmitter(
    private val viewModel: AccountRecoveryViewModel,
    private val result: ApiResult<*>
) {
    /**
     * The result must be a FailureResult; any other result throws ClassCastException before emitting.
     */
    suspend operator fun invoke() {
        viewModel._events.emit(
            GraphCallState(
                type = AuthAction.FORGOT_PASSWORD,
                isSuccess = false,
                error = GraphError((result as FailureResult).error)
            )
        )
    }
}
