/*
 * Finishes a token login by marking the UI as loading and saving the customer access token from
 * the response to shared preferences. It then makes up to three attempts to fetch the customer,
 * picking the repository call by the token's provider. On success the customer is stored and the
 * view model reloads it. If all three attempts fail, a failed LOGIN event with a generic error is
 * emitted.
 */
package app.login3

import checkout.core.ResponseObject
import checkout.core.ResultSource
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import com.dorravex.model.config.Customer
import kotlinx.coroutines.delay
import timber.log.Timber

internal class MultipassLoginJob(
    private val viewModel: LoginViewModel,
    private val source: ResponseObject,
    private val description: MultipassTokenDescription
) {
    suspend fun run() {
        // The compare-and-set loop retries until the flag is set without overwriting a concurrent
        // change to the UI state.
        while (true) {
            val value = viewModel.uiState.value

            if (viewModel.uiState.compareAndSet(value, value.copy(isLoginLoading = true))) {
                break
            }
        }

        // This throws if the response has no customerAccessToken object or its accessToken is not
        // a String.
        val accessToken = (source["customerAccessToken"] as ResultSource)["accessToken"] as String
        viewModel.shopifySharedPreferences.preferences.edit().putString("customerShopifyAccessToken", accessToken).apply()

        var customer: Customer? = null
        var i = 0

        // A failed attempt waits 3 s, including after the third, so the error event comes about 9
        // s after the first attempt.
        while (customer == null && i < 3) {
            try {
                customer = when (description.provider) {
                    SSOTokenProvider.Capillary -> viewModel.customerRepository.fetchAddresses(description.email!!)
                    SSOTokenProvider.AUTH0 -> viewModel.customerRepository.fetchCustomer(null)
                    else -> viewModel.customerRepository.fetchCustomer(description.token)
                }
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                // This runs after every attempt, so loading is already cleared during the retry
                // delays.
                while (true) {
                    val current = viewModel.uiState.value

                    if (viewModel.uiState.compareAndSet(current, current.copy(isLoginLoading = false))) {
                        break
                    }
                }
            }

            // An exception or a null from the repository both count as a failed attempt.
            if (customer == null) {
                delay(3000L)
                i++
            }
        }

        if (customer != null) {
            viewModel.vennSharedPreferences.setCustomer(customer)
            viewModel.loadCustomer()
        } else {
            viewModel.eventChannel.emit(GraphCallState(
                AuthAction.LOGIN,
                false,
                NormalError(Exception("Something went wrong"))
            ))
        }
    }
}
