/*
 * Handles a settings click: kind 0 pops the parent fragment manager's back stack, and any other
 * kind shows InternationalPricingFragment in place of the current screen.
 */
package app.settings4

import android.view.View
import pricing.InternationalPricingFragment

class NavigationClickListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> this.fragment.getParentFragmentManager().popBackStack()
            else -> this.fragment.navigator.showReplacingFragment(InternationalPricingFragment(), null)
        }
    }
}
