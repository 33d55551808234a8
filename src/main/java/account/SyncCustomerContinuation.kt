package account

import model.defaults.ModelDefaultsProvider

/**
 * Stops silently when no customer is stored; otherwise deletes it before applying the country
 * defaults.
 */
suspend fun syncCustomerContinuation(viewModel: LocaleViewModel, countryOption: ModelDefaultsProvider) {
    val customerId = viewModel.sharedPreferences.getCustomer()?.id ?: return
    viewModel.endpoint.api.deleteCustomer(customerId)
    viewModel.setModelDefaults(countryOption)
}
