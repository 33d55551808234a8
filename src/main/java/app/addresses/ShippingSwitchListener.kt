/*
 * Reacts to the same-as-billing switch. It animates the address container and disables the
 * shipping form while the switch is on, enabling it again when the switch is off, then retints the
 * switch track. The tint changes only when the theme has a save button entry; otherwise the track
 * keeps its current tint.
 */
package app.addresses

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.CompoundButton
import androidx.transition.TransitionManager
import app.support2.ColorUtils2
import com.dorravex.model.config.AddressesTheme
import extensions.setEnabledState
import timber.log.Timber

class ShippingSwitchListener(
    private val addressView: AddressFormView,
    private val addressesTheme: AddressesTheme?,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        Timber.d("Shipping address switch flipped: $isChecked")
        addressView.binding.let {
            // This must come before the changes below so they animate as one transition, and null
            // selects the default transition.
            TransitionManager.beginDelayedTransition(it.addressContainer, null)
            it.shippingAddressForm.setEnabledState(!isChecked)
            when (isChecked) {
                // When on, the track takes the save button's background colour, parsed with black
                // as the other argument.
                true ->
                    addressesTheme
                        ?.saveButton
                        ?.let { theme ->
                            it.sameAsBillingSwitch.setTrackTintList(
                                ColorStateList.valueOf(ColorUtils2.parseColorOrDefault(Color.BLACK, theme.backgroundColor)),
                            )
                        }
                // When off, the track is plain gray whatever colours the theme holds.
                false ->
                    addressesTheme
                        ?.saveButton
                        ?.let { _ -> it.sameAsBillingSwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY)) }
            }
        }
    }
}
