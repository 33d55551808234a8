package app.ui.callbacks

import android.app.Dialog
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import app.dialog.LoadingDialog

import com.dorravex.ui.views.VennButton

/**
 * The meaning of changed depends on type: 0 sets a player flag, 1 hides the loading chrome when
 * true, anything else sets a button's loading state.
 */
class LoadingRunnable(
    val target: Any,
    val changed: Boolean,
    val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            // The media player's own flag update, moved to LoadingRunnableLibraryCopies.kt; nothing
            // in the project builds this type.
            0 -> throw IllegalArgumentException("type $type")
            1 -> {
                val dialog: Dialog = target as LoadingDialog
                dialog.findViewById<Toolbar>(2131362789)!!.setVisibility(if (changed) 8 else 0)
                // When changed is false the progress bar becomes invisible (4) rather than gone
                // (8), so it keeps its layout space.
                dialog.findViewById<ProgressBar>(2131363699)!!.setVisibility(if (changed) 8 else 4)
            }
            else -> (target as VennButton).setLoading(changed)
        }
    }
}
