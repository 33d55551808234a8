/*
 * Reports the errors of a QuerySuccess response as a failed sign-up event, then clears the sign-up
 * loading flag; other result or list types make the casts throw.
 */
package app.login3

import checkout.core.ApiResult
import checkout.core.QuerySuccess
import kotlinx.coroutines.flow.update

internal suspend fun signupErrorsCoroutine(
    response: ApiResult<*>,
    viewModel: LoginViewModel,
) {
    viewModel.eventChannel.emit(
        GraphCallState(
            AuthAction.SIGNUP,
            false,
            ShopifyError((response as QuerySuccess<*>).response.errors as ArrayList<*>),
        ),
    )
    viewModel.uiState.update { it.copy(isSignUpLoading = false) }
}
