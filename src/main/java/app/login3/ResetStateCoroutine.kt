/*
 * After a one-second pause, records the sign-up, submits the form with no result and clears the
 * sign-up loading flag.
 */
package app.login3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun resetStateCoroutine(viewModel: LoginViewModel) {
    delay(1000L)
    viewModel.analyticsRepository.trackSignUp()
    viewModel.submitForm(null)
    viewModel.uiState.update { it.copy(isSignUpLoading = false) }
}
