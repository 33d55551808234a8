/*
 * Custom view that holds a billing form, a shipping form and a same-as-billing switch, and reads
 * both addresses from the bound layout. binding and the injected fields are lateinit, so they must
 * be assigned before either address getter runs, or an UninitializedPropertyAccessException is
 * thrown.
 */
package app.addresses

import android.content.Context
import android.util.AttributeSet
import app.ui.binding.AddressViewBinding
import com.dorravex.model.theme.account.Address
import config.VennConfig
import app.startup2.ThemeTypefaces
import javax.inject.Inject
import preferences.VennSharedPreferences
import views.BaseProductView

class AddressFormView
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        flags: Int,
    ) : BaseProductView(context, attrs, defStyleAttr, defStyleRes, flags) {
        @Inject lateinit var vennConfig: VennConfig

        @Inject lateinit var typefaces: ThemeTypefaces

        @Inject lateinit var vennSharedPreferences: VennSharedPreferences

        lateinit var binding: AddressViewBinding

        val billingAddress: Address
            get() = binding.billingAddressForm.getAddress()

        // Each read builds a new Address from the forms, and while the switch is on the shipping
        // form's contents are ignored.
        val shippingAddress: Address
            get() =
                when (binding.sameAsBillingSwitch.isChecked) {
                    // same as the billing address
                    true -> {
                        binding.billingAddressForm.getAddress()
                    }
                    else -> binding.shippingAddressForm.getAddress()
                }
    }
