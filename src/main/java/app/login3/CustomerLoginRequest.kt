/*
 * Runs as a coroutine block once a login response arrives. It stores the email, password and
 * access token, starts the customer id fetch, then runs LoginCompletionTask on the IO dispatcher.
 */
package app.login3

import customer.CustomerIdCallback
import checkout.core.ResponseObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerLoginRequest(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    private val response: ResponseObject,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The email goes both to shared preferences and to the customer repository.
        viewModel.shopifySharedPreferences.saveUserName(email)
        viewModel.customerRepository.setCustomerEmail(email)
        viewModel.shopifySharedPreferences.savePassword(password)
        viewModel.shopifySharedPreferences.saveCustomerShopifyAccessToken(
            response.customerAccessToken.accessToken,
        )
        // Queries the customer's id with the access token that was just stored.
        viewModel.customerRepository.fetchCustomerId(CustomerIdCallback(9, viewModel, email))
        // withContext suspends until LoginCompletionTask returns, so invoke only finishes after
        // it.
        withContext(Dispatchers.IO, LoginCompletionTask(viewModel, null))
    }
}
