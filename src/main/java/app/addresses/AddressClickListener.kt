/*
 * Click handler that, for any action other than 0, builds an alert dialog from a title and seven
 * string resources and shows it. A tap on a row goes to an AddressDialogListener with action 0,
 * which writes the chosen string into the address view's emirate field. Action 0 throws, so only
 * nonzero actions reach the dialog.
 */
package app.addresses

import android.view.View
import com.dorravex.android.feature.profile.addresses.singleAddressScreen.AddressView
import androidx.appcompat.app.AlertDialog
import timber.log.Timber

class AddressClickListener(private val addressView: AddressView, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // A clearable field's clear button, not the address view's: AddressClickListenerLibraryCopies.
            0 -> throw IllegalArgumentException("action $action")
            else -> {
                Timber.i("Showing emirate picker")
                val builder = AlertDialog.Builder(this.addressView.context).apply {
                    setTitle(2131952258)
                    // The rows appear in this array's order, and the dialog listener reads the
                    // tapped index back from this same array.
                    val selectAreas = arrayOf(
                        addressView.context.getString(2131951646),
                        addressView.context.getString(2131952248),
                        addressView.context.getString(2131953668),
                        addressView.context.getString(2131951670),
                        addressView.context.getString(2131953552),
                        addressView.context.getString(2131952594),
                        addressView.context.getString(2131953803),
                    )

                    setItems(
                        selectAreas,
                        AddressDialogListener(0, selectAreas, addressView),
                    )
                }

                val alertDialog = builder.create()
                alertDialog.show()
            }
        }
    }
}
