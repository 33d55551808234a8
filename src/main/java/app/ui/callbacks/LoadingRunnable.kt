package app.ui.callbacks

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
            // The Checkout Sheet Kit dialog's loading chrome, moved to
            // LoadingRunnableLibraryCopies.kt; nothing in the project builds this type.
            1 -> throw IllegalArgumentException("type $type")
            else -> (target as VennButton).setLoading(changed)
        }
    }
}
