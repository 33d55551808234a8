/*
 * Reports a login response that carried top-level errors. It emits a failed LOGIN GraphCallState
 * wrapping those errors in ShopifyError, then clears isLoginLoading.
 */
package app.login3

import checkout.core.ApiResult
import checkout.core.QuerySuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoginResultEmitter(
    private val result: ApiResult<*>,
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The result must be a QuerySuccess, or the cast throws ClassCastException. The loading flag
     * is cleared only after emit returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(
            GraphCallState(
                type = AuthAction.LOGIN,
                isSuccess = false,
                error = ShopifyError((result as QuerySuccess<*>).response.errors),
            ),
        )
        viewModel.uiState.update { it.copy(isLoginLoading = false) }
    }
}
