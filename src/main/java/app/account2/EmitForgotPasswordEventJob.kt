package app.account2

import app.login3.AuthAction
import app.login3.GraphCallState
import app.login3.ShopifyError
import checkout.core.QuerySuccess

/**
 * Always emits a failed FORGOT_PASSWORD result carrying the GraphQL errors of the response.
 */
suspend fun emitForgotPasswordEventJob(
    viewModel: AccountRecoveryViewModel,
    request: QuerySuccess<*>
) {
    viewModel._events.emit(
        GraphCallState(
            type = AuthAction.FORGOT_PASSWORD,
            isSuccess = false,
            error = ShopifyError(request.response.errors)
        )
    )
}
