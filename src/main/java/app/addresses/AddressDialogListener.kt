/*
 * Dialog item listener whose action code decides how data and extra are read. Only action 0 is
 * handled: data is the array of strings shown in the dialog, and extra is the AddressView to fill.
 */
package app.addresses

import android.content.DialogInterface
import com.dorravex.android.feature.profile.addresses.singleAddressScreen.AddressView

class AddressDialogListener(private val action: Int, private val data: Any, private val extra: Any) : DialogInterface.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, id: Int) {
        when (action) {
            0 -> {
                // getOrNull gives null for an index outside the array instead of throwing, and
                // that null is what setText receives.
                val selectedOption = (data as Array<String>).getOrNull(id)
                (extra as AddressView).emirateField.setText(
                    selectedOption,
                )
            }
            // Channel.io's country code dialog: AddressDialogListenerLibraryCopies.
            else -> throw IllegalArgumentException("action $action")
        }
    }
}
