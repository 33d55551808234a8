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
            0 -> {
                val dispatcher = target as b0.p_2
                val player = (dispatcher.b as V2.B_2).a
                // Listeners are only notified when the flag actually changes.
                if (player.y0 != changed) {
                    player.y0 = changed
                    player.n.e(23, V2.w_2(changed, 1))
                }
            }
            1 -> {
                val dialog: Dialog = target as LoadingDialog
                dialog.findViewById<Toolbar>(2131362789).setVisibility(if (changed) 8 else 0)
                // When changed is false the progress bar becomes invisible (4) rather than gone
                // (8), so it keeps its layout space.
                dialog.findViewById<ProgressBar>(2131363699).setVisibility(if (changed) 8 else 4)
            }
            else -> (target as VennButton).setLoading(changed)
        }
    }
}
