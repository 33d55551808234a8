/*
 * Collects the customer flow for the given e-mail key, and collectLatest cancels the handling of
 * an older value when a newer one arrives.
 */
package app.login2

import kotlinx.coroutines.flow.collectLatest

internal class CollectKeyedFlow(
    private val viewModel: EmailLoginViewModel,
    private val key: String
) {
    suspend fun run() {
        val flow = viewModel.customerRepository.fetchCustomerByEmail(key)
        flow.collectLatest(KeyedFlowCollector(viewModel))
    }
}
