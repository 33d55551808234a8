/*
 * Turns an account menu row's index into its click effect, as a function object that a row can
 * hold as its callback. Most indices log the click and then navigate through the fragment's
 * navigator or open a configured link through its buttonLinker. Index 8 logs out instead.
 */
package account

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import linking.openLink
import app.orders.OrderFragment
import pricing.InternationalPricingFragment
import timber.log.Timber

/**
 * Click handlers of the account menu rows; [action] selects the row.
 */
class MenuClickAction(
    private val fragment: AccountFragment,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        // Indices 9 and 10 and any other value all open InternationalPricingFragment through
        // showReplacingFragment; only the log message differs.
        when (action) {
            0 -> {
                Timber.d("Clicked account_details")
                fragment.navigator.showAccountDetails()
            }
            // The phone, WhatsApp and email rows differ only in which infoConfig link they open.
            1 -> {
                Timber.d("Clicked phone link")
                fragment.buttonLinker.openLink(fragment.configProvider.infoConfig.profilePhoneLink)
            }
            2 -> {
                Timber.d("Clicked whatsapp")
                fragment.buttonLinker.openLink(fragment.configProvider.infoConfig.profileWhatsappLink)
            }
            3 -> {
                Timber.d("Clicked email")
                fragment.buttonLinker.openLink(fragment.configProvider.infoConfig.emailLink)
            }
            4 -> {
                Timber.d("Clicked addresses")
                fragment.navigator.showAddresses()
            }
            5 -> {
                Timber.d("Clicked orders")
                fragment.navigator.showFragment(OrderFragment(), "orders", true)
            }
            6 -> {
                Timber.d("Clicked wishlist")
                fragment.navigator.showFavourites()
            }
            7 -> {
                fragment.buttonLinker.openLink(fragment.configProvider.infoConfig.profileReturnsLink)
            }
            8 -> {
                Timber.d("Clicked logout")
                // The clear runs on the fragment's lifecycle scope. The completion handler calls
                // onLoggedOut whether the clear finishes, fails or is cancelled, so the menu
                // switches to the logged-out state in every case.
                fragment.lifecycleScope.launch {
                    fragment.viewModel.cachedDataClearer.clear()
                }.invokeOnCompletion { fragment.onLoggedOut() }
            }
            9 -> {
                Timber.d("Clicked currency")
                fragment.navigator.showReplacingFragment(InternationalPricingFragment(), null)
            }
            10 -> {
                Timber.d("Clicked store location")
                fragment.navigator.showReplacingFragment(InternationalPricingFragment(), null)
            }
            else -> {
                Timber.d("Clicked language")
                fragment.navigator.showReplacingFragment(InternationalPricingFragment(), null)
            }
        }
    }
}
