/*
 * Emits a failed LOGIN state whose ShopifyError wraps the response data, which must be an
 * ArrayList; otherwise a cast throws.
 */
package app.login3

import checkout.core.ApiResult
import checkout.core.QuerySuccess

internal class LoginAddressesRefresher(
    private val source: ApiResult<*>,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.eventChannel.emit(
            GraphCallState(
                AuthAction.LOGIN,
                false,
                ShopifyError((source as QuerySuccess<*>).response.data as ArrayList<*>)
            )
        )
    }
}
