/*
 * Turns each customer load result into login feedback. On success it refreshes the repository
 * session and then emits a successful LOGIN GraphCallState on the view model's event channel. On
 * failure it only logs the error.
 */
package app.login3

import app.result.AuthEventSuccess
import app.result.Failure
import app.result.LoadResult
import com.dorravex.model.config.Customer
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AuthResultCollector(private val viewModel: LoginViewModel) : FlowCollector<LoadResult<Customer>> {
    override suspend fun emit(value: LoadResult<Customer>) {
        // A value that is neither AuthEventSuccess nor Failure matches no branch and does nothing.
        when (value) {
            is AuthEventSuccess -> {
                viewModel.customerRepository.refreshSession()
                viewModel.eventChannel.emit(
                    GraphCallState(
                        type = AuthAction.LOGIN,
                        isSuccess = true,
                        error = null
                    )
                )
            }
            is Failure -> Timber.e(value.error)
        }
    }
}
