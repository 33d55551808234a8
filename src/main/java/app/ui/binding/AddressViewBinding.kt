/*
 * Binds the address form layout to its four views. inflate builds the tree without attaching it,
 * and bind then resolves the children with requireViewById.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.dorravex.android.R
import com.dorravex.android.feature.profile.addresses.singleAddressScreen.AddressView

/**
 * Binds the address form view's layout (`view_address_form`): the container, the billing form,
 * the "same as billing" switch and the shipping form.
 */
class AddressViewBinding(
    val addressContainer: LinearLayout,
    val billingAddressForm: AddressView,
    val sameAsBillingSwitch: SwitchCompat,
    val shippingAddressForm: AddressView,
) : ViewBinding {

    /**
     * The container is the layout root itself, so getRoot and addressContainer return the same
     * view.
     */
    override fun getRoot(): View = addressContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddressViewBinding {
            val root = inflater.inflate(R.layout.view_address_form, parent, false)
            // With attachToParent true and a null parent, the view comes back unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * requireViewById throws IllegalArgumentException for a missing id, unlike the
         * NullPointerException of the other bindings, and it needs API level 28 or higher.
         */
        @JvmStatic
        fun bind(root: View): AddressViewBinding = AddressViewBinding(
            root as LinearLayout,
            root.requireViewById<AddressView>(R.id.billing_address_form),
            root.requireViewById<SwitchCompat>(R.id.same_as_billing_switch),
            root.requireViewById<AddressView>(R.id.shipping_address_form),
        )
    }
}
