/*
 * Runs login by getting a multipass result, either the one passed in or a fresh email and password
 * login, then feeding each result of the support service's multipass login into ssoLoginCoroutine.
 * The loading flag is set first and cleared in finally on every path, and any exception becomes a
 * failed login event.
 */
package app.login3

import app.result.AuthEventSuccess
import app.result.LoadResult
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.shared.UserTextFieldInputData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import app.analytics2.MultipassAuth

internal suspend fun loginCoroutine(
    viewModel: LoginViewModel,
    multipassLoginResponse: AuthEventSuccess<*>?,
    multipassAuth: MultipassAuth,
    email: UserTextFieldInputData?,
    password: UserTextFieldInputData?,
) {
    try {
        viewModel.uiState.update { it.copy(isLoginLoading = true) }

        // A supplied response skips the credential login; otherwise a null email or password
        // throws here and lands in the catch below.
        val getTagResult: LoadResult<*> = multipassLoginResponse
            ?: multipassAuth.login(listOf(email?.value!!, password?.value!!))

        // cant login
        if (getTagResult !is AuthEventSuccess) {
            viewModel.eventChannel.emit(
                GraphCallState(
                    AuthAction.LOGIN,
                    false,
                    NormalError(Exception("Something went wrong")),
                ),
            )
        } else {
            ((getTagResult.data as MultipassTokenDescription?)?.let {
                viewModel.supportNotificationService.multipassLogin(
                    it,
                )
            })?.collectLatest { result ->
                ssoLoginCoroutine(result, viewModel)
            }
        }

        viewModel.supportNotificationService.onLoginFinished()
    } catch (e: Exception) {
        viewModel.eventChannel.emit(GraphCallState(AuthAction.LOGIN, false, NormalError(e)))
    } finally {
        viewModel.uiState.update { it.copy(isLoginLoading = false) }
    }
}
