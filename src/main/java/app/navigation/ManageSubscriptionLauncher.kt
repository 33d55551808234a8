/*
 * Opens the stored customer's subscription portal URL in a web page titled Manage Subscription;
 * nothing happens when there is no customer id, the lookup returns null, or success is false.
 */
package app.navigation

import web.openWebPage

class ManageSubscriptionLauncher(
    private val cm: LinkActionHandler
) {
    suspend operator fun invoke() {
        cm.shopifySharedPreferences.customerId?.let {
            val rechargeSubscription = cm.vennEndpoint.getRechargeSubscription(it)
            if (rechargeSubscription != null && rechargeSubscription.success) {
                openWebPage(
                    cm.router,
                    rechargeSubscription.data.portalUrl,
                    "Manage Subscription"
                )
            }
        }
    }
}
