/*
 * Looks up the stored customer's recharge subscription and reports its portal URL or error through
 * the callback; any exception becomes a generic failure.
 */
package account

import app.data.loaders.ActionHandler2

suspend fun fetchPortalUrlContinuation(viewModel: LocaleViewModel, onResult: ActionHandler2) {
    try {
        val customerId = viewModel.vennSharedPreferences.getCustomer()?.id

        // With no stored customer this stays null, and the failure branch then reports a null
        // message.
        val response = customerId?.let { id ->
            viewModel.vennEndpoint.getRechargeSubscription(id)
        }

        if (response != null && response.success) {
            onResult(true, response.data.portalUrl, null)
        } else {
            onResult(false, response?.error, null)
        }
    } catch (e: Exception) {
        onResult(false, "Something went wrong", null)
    }
}
