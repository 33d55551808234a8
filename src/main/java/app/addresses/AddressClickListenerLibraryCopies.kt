package app.addresses

// Copy of code that the minifier merged into AddressClickListener's onClick: action 0 clears a
// clearable field through its view's binding. The project's address view has no such field (its
// binding, ViewAddressBinding, holds the address, emirate, postcode and country fields only) and
// nothing in the project builds action 0, so it is taken as the clear button of a library view
// (like AddressDialogListener's Channel.io case); this file stays out of the build. The case is
// kept as it stood.

import com.dorravex.android.feature.profile.addresses.singleAddressScreen.AddressView

// The fields are AddressClickListener's.
internal class AddressClickListenerLibraryCopies(private val addressView: AddressView, private val action: Int) {
    fun onClick() {
        when (action) {
            0 -> addressView.binding.clearableField.setValue(null)
            else -> throw IllegalArgumentException()
        }
    }
}
