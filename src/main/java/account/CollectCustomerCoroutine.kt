/*
 * Streams the customers emitted by CustomerLoader into LogoutVisibilityCollector.
 */
package account

import De.CustomerLoader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class CollectCustomerCoroutine(private val viewModel: LocaleViewModel) {
    suspend fun run() {
        // collectLatest cancels the work on one value when the next value arrives.
        flow { CustomerLoader(viewModel.customerRepository).load(this) }
            .collectLatest(LogoutVisibilityCollector(viewModel, null) as suspend (Any?) -> Unit)
    }
}
