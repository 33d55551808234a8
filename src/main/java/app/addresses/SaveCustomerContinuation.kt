/*
 * Turns a save result into view state. An AuthEventSuccess refreshes the customer session and
 * records success, any other result records failure, and both paths clear the loading flag.
 */
package app.addresses

import app.util.event.AddressCallback
import kotlinx.coroutines.flow.update
import app.result.AuthEventSuccess
import app.result.LoadResult

suspend fun AddressViewModel.saveCustomerContinuation(result: LoadResult<*>) {
    when (result) {
        is AuthEventSuccess -> {
            // This runs before the success state is emitted, so observers see success only after
            // the call returns.
            customerRepository.refreshSession()

            // Emit success state
            viewState.update {
                it.copy(
                    saveIsLoading = false,
                    saveIsSuccess = AddressCallback(true),
                )
            }
        }

        else -> {
            // Any other result counts as a failed save
            viewState.update {
                it.copy(saveIsLoading = false, saveIsSuccess = AddressCallback(false))
            }
        }
    }
}
