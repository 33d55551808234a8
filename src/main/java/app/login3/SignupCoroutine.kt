/*
 * Signs up through multipass auth with the form values and, on success, records the sign-up and
 * submits the form with the result; the loading flag is cleared either way.
 */
package app.login3

import app.result.AuthEventSuccess
import com.dorravex.model.shared.UserTextFieldInputData
import app.analytics2.MultipassAuth
import kotlinx.coroutines.flow.update

internal suspend fun signupCoroutine(
    multipassAuth: MultipassAuth,
    email: UserTextFieldInputData?,
    password: UserTextFieldInputData?,
    confirmPassword: UserTextFieldInputData?,
    firstNameUserTextFieldInputData: UserTextFieldInputData?,
    viewModel: LoginViewModel,
) {
    // Values go in the order email, password, confirmation, first name; a null field throws before
    // the call.
    val getTagResult = multipassAuth.signUp(
        listOf(
            email?.value!!,
            password?.value!!,
            confirmPassword?.value!!,
            firstNameUserTextFieldInputData?.value!!,
        ),
    )

    if (getTagResult is AuthEventSuccess) {
        viewModel.analyticsRepository.trackSignUp()
        viewModel.submitForm(getTagResult)
    }
    viewModel.uiState.update { it.copy(isSignUpLoading = false) }
}
