/*
 * Acts as one zero-argument function whose branch is picked by kind. Most kinds cast captured to a
 * fragment and read one entry from its arguments bundle, while a few set state or deliver a
 * result. A captured value of the wrong type ends in ClassCastException.
 */
package app.booking.ui

import app.actions.ResultHandler
import app.bundle.ui.ChooseProductBundleFragment
import app.collection.StoryFragment
import app.productcard.ProductListFragmentOptions
import app.productdetails.ProductDetailsFragment
import app.productlist.ProductListFragment
import app.settings3.SettingsFragment
import app.theme.mapping.LoginScreenState
import concierge.ConciergeFragment
import androidx.compose.runtime.MutableState

class SwitchFunction0(@JvmField val captured: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val b = captured
        return when (kind) {
            // Missing arguments, a missing key or a non-Boolean value all yield false.
            0 -> (b as AppointmentsFragment).arguments?.get("APPOINTMENTS").let { it as? Boolean ?: false }
            // These kinds have no branch of their own and throw when invoked.
            1, 2, 3, 4, 5, 6, 8, 12, 13, 14, 16, 17, 18, 20, 21, 22, 23, 25, 26 -> throw IllegalArgumentException("kind $kind")
            7 -> (b as ChooseProductBundleFragment).arguments?.get("productId").let { it as? String }
            9 -> (b as ConciergeFragment).arguments?.get("BUNDLE_TAB_BAR_ITEM_ID") as? Int
            // Unlike kind 7, an absent id becomes an empty string rather than null.
            10 -> (b as StoryFragment).arguments?.get("PRODUCT_ID") as? String ?: ""
            11 -> (b as ProductListFragment).arguments?.get("PLP_OPTIONS").let {
                // A missing bundle or key gives null, which fails the is-check, so absence throws
                // just like a wrong type.
                if (it !is ProductListFragmentOptions) throw IllegalArgumentException("PLP_OPTIONS")
                it
            }
            15 -> (b as androidx.fragment.app.Fragment).arguments?.get("BUNDLE_TOOLBAR_TYPE").let {
                if (it !is String) throw IllegalArgumentException("BUNDLE_TOOLBAR_TYPE")
                it
            }
            // The cast only checks that the value is a List; its elements are not checked.
            19 -> b as List<*>
            24 -> (b as SettingsFragment).arguments?.get("BUNDLE_TYPE")
                .let {
                    if (it !is LoginScreenState) throw IllegalArgumentException("BUNDLE_TYPE")
                    it
                }
            27 -> {
                (b as ResultHandler).deliver(null)
                Unit
            }
            28 -> {
                (b as MutableState<Boolean>).value = true
                // Both side-effect kinds return Unit so every branch still yields a value.
                Unit
            }
            else ->
                (b as ProductDetailsFragment).arguments?.get("PRODUCT_ID") as? String
        }
    }
}
