/*
 * Reports a failed login by emitting its error as a failed LOGIN GraphCallState, then clears the
 * login loading flag.
 */
package app.login3

import checkout.core.ApiResult
import checkout.core.FailureResult
import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.updateLoginState(params: ApiResult<*>) {
    // The cast assumes a FailureResult, so any other ApiResult throws here before anything is
    // emitted.
    val result = (params as FailureResult).error
    eventChannel.emit(
        GraphCallState(
            type = AuthAction.LOGIN,
            isSuccess = false,
            error = GraphError((result)),
        ),
    )
    uiState.update { state -> state.copy(isLoginLoading = false) }
}
