package app.ui.callbacks

import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.dialog.LoadingDialog

// Copies of library internals that the minifier merged into LoadingRunnable's dispatch (the media
// player's flag update that notifies its listeners; Shopify Checkout Sheet Kit's dialog hiding its
// loading chrome, type 1). Nothing in the project constructs this type;
// it reaches the library's non-public parts, so this file stays out of the build. The branch is
// kept as it stood in `LoadingRunnable.run`'s `when`.

internal fun loadingRunnableLibraryType(target: Any, changed: Boolean) {
    val dispatcher = target as b0.p_2
    val player = (dispatcher.b as V2.B_2).a
    // Listeners are only notified when the flag actually changes.
    if (player.y0 != changed) {
        player.y0 = changed
        player.n.e(23, V2.w_2(changed, 1))
    }
}

// Type 1.
internal fun loadingRunnableCheckoutDialog(target: Any, changed: Boolean) {
    val dialog: Dialog = target as LoadingDialog
    dialog.findViewById<Toolbar>(2131362789)!!.setVisibility(if (changed) 8 else 0)
    // When changed is false the progress bar becomes invisible (4) rather than gone
    // (8), so it keeps its layout space.
    dialog.findViewById<ProgressBar>(2131363699)!!.setVisibility(if (changed) 8 else 4)
}
