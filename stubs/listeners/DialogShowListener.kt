// Stands in for the Usercentrics SDK's show listener of its banner dialog (not served by any
// registry). What the SDK does when the dialog shows isn't known from the callers; the banner
// shows without it.
package listeners

import android.app.Dialog
import android.content.DialogInterface

class DialogShowListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(shown: DialogInterface) {}
}
