/*
 * Reads the customer-creation user errors from a successful mutation response, reports them as a
 * failed sign-up event, and then clears the sign-up loading flag.
 */
package app.login3

import checkout.core.ApiResult
import checkout.core.CustomerCreatePayload
import checkout.core.Mutation
import checkout.core.QuerySuccess
import kotlinx.coroutines.flow.update

internal suspend fun customerErrorsCoroutine(
    response: ApiResult<*>,
    viewModel: LoginViewModel,
) {
    // Any result other than QuerySuccess makes this cast throw before the loading flag is cleared.
    val body = (response as QuerySuccess<*>).response.data as Mutation?
    if (body != null) {
        (body.get("customerCreate") as CustomerCreatePayload?)?.let { customerCreate ->
            (customerCreate.get("customerUserErrors") as List<*>?)?.let { errors ->
                viewModel.eventChannel.emit(GraphCallState(AuthAction.SIGNUP, false, CustomerUserError(errors)))
            }
        }
    }
    viewModel.uiState.update { it.copy(isSignUpLoading = false) }
}
