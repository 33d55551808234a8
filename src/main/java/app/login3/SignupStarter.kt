package app.login3

import checkout.core.FailureResult
import kotlinx.coroutines.flow.update

class SignupStarter(
    private val viewModel: LoginViewModel,
    private val request: FailureResult
) {
    /**
     * Reports a failed signup to listeners, then clears the signup loading flag so the signup
     * button becomes usable again.
     */
    suspend fun start() {
        val failure = GraphError(request.error)
        // The event goes out before the state update, so observers see the error while loading is
        // still shown.
        viewModel.eventChannel.emit(
            GraphCallState(
                type = AuthAction.SIGNUP,
                isSuccess = false,
                error = failure
            )
        )
        viewModel.uiState.update { state ->
            state.copy(isSignUpLoading = false)
        }

    }
}
