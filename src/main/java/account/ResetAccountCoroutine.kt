/*
 * Refetches the customer by id token, then clears the cached data, in that order.
 */
package account

class ResetAccountCoroutine(private val viewModel: LocaleViewModel) {
    suspend fun run() {
        viewModel.customerRepository.fetchCustomerByIdToken()
        viewModel.cachedDataClearer.clearCachedData()
    }
}
