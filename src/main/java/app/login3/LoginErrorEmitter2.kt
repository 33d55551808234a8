/*
 * Emits a failed LOGIN GraphCallState on the view model's event channel, with an error that wraps
 * the response's customerUserErrors. Unlike LoginResultEmitter, it leaves uiState unchanged.
 */
package app.login3

import checkout.core.ResponseObject
import kotlinx.coroutines.CoroutineScope

class LoginErrorEmitter2(
    private val viewModel: LoginViewModel,
    private val payload: ResponseObject,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(
            GraphCallState(
                type = AuthAction.LOGIN,
                isSuccess = false,
                error =
                    CustomerUserError(
                        payload.customerUserErrors,
                    ),
            ),
        )
    }
}
