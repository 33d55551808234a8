/*
 * Looks up the customer by the access token in the login data and passes the result to a login
 * result collector.
 */
package app.login2

import com.dorravex.model.api.login.EmailLoginData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

internal class SubmitEmailLogin(
    private val loginData: EmailLoginData,
    private val viewModel: EmailLoginViewModel
) {
    suspend fun run() {
        // Without a token the method returns at once, and no result reaches the collector.
        val accessToken = loginData.accessToken ?: return
        // The lookup is called once, before the flow is built, so the flow only emits that value.
        val flow = flowOf(viewModel.customerRepository.lookupCustomer(accessToken))
        flow.collectLatest(LoginResultCollector(viewModel))
    }
}
