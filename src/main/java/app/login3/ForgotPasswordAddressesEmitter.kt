package app.login3

import checkout.core.ApiResult
import checkout.core.QuerySuccess

internal class ForgotPasswordAddressesEmitter(
    private val source: ApiResult<*>,
    private val viewModel: LoginViewModel
) {
    /**
     * Requires the source to be a QuerySuccess (otherwise the cast throws); emits its GraphQL
     * errors.
     */
    suspend fun run() {
        viewModel.eventChannel.emit(GraphCallState(
            AuthAction.FORGOT_PASSWORD,
            false,
            ShopifyError((source as QuerySuccess<*>).response.errors)
        ))
    }
}
