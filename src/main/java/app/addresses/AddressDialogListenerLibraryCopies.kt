package app.addresses

// Copy of library code that the minifier merged into AddressDialogListener's onClick: any action
// other than 0 is Channel.io's country code dialog selection. Nothing in the project builds that
// action; it reaches the SDK's internals, so this file stays out of the build. The case is kept as
// it stood.

import android.content.DialogInterface
import com.dordavel.channel.plugin.android.view.dialog.CountryCodeDialog

// The fields are AddressDialogListener's.
internal class AddressDialogListenerLibraryCopies(private val action: Int, private val data: Any, private val extra: Any) {
    @Suppress("UNCHECKED_CAST")
    fun onClick(dialog: DialogInterface?, id: Int) {
        when (action) {
            else -> CountryCodeDialog.a(
                data as CountryCodeDialog.OnCountryCodeSelectListener,
                extra as List<Nothing>,
                dialog,
                id,
            )
        }
    }
}
