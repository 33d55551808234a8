package app.account2

import app.login3.AuthAction
import app.login3.GraphCallState
import app.login3.GraphError
import checkout.core.a_2
import checkout.core.c_2

/**
 * Emits a failed FORGOT_PASSWORD result wrapping the graph error carried by the call result.
 */
class ResetPasswordFailureEmitter(
    private val viewModel: AccountRecoveryViewModel,
    private val result: c_2
) {
    /**
     * The result must be an a_2; any other c_2 throws ClassCastException before emitting.
     */
    suspend operator fun invoke() {
        viewModel._events.emit(
            GraphCallState(
                type = AuthAction.FORGOT_PASSWORD,
                isSuccess = false,
                error = GraphError((result as a_2).a)
            )
        )
    }
}
