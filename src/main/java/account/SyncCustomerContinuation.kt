package account

/**
 * Stops silently when no customer is stored; otherwise deletes it, then clears the session and
 * cached data as logging out does, and calls [onDeleted].
 */
suspend fun syncCustomerContinuation(viewModel: LocaleViewModel, onDeleted: () -> Unit) {
    val customerId = viewModel.sharedPreferences.getCustomer()?.id ?: return
    viewModel.endpoint.api.deleteCustomer(customerId)
    viewModel.clearCachedData(onDeleted)
}
