package app.login3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Ends an e-mail and password login: with a stored customer the login succeeds (tracked, the
 * customer loaded into the state), else the screen gets a login error.
 */
class LoginCompletionTask(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.vennSharedPreferences.customer != null) {
            viewModel.analyticsRepository.trackLoginSuccess()
            viewModel.loadCustomer()
            viewModel.eventChannel.emit(GraphCallState(AuthAction.LOGIN, true, null))
        } else {
            viewModel.eventChannel.emit(GraphCallState(AuthAction.LOGIN, false, NormalError(Exception("Something went wrong"))))
        }
    }
}
