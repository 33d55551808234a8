/*
 * Fetches all customer addresses once and passes that single value to a login collector in mode 1.
 */
package app.login2

internal class CollectCustomerData(private val viewModel: EmailLoginViewModel) {
    suspend fun run() {
        val flow = kotlinx.coroutines.flow
            .flowOf(viewModel.customerRepository.fetchAllAddresses())
        flow.collect(LoginCollector(viewModel, 1))
    }
}
