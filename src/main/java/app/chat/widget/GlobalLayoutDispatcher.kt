package app.chat.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.holder.FirstStartupServiceLazy
import app.main.MainActivityCallback
import com.ixvotec.chatwidgetsdk.ui.DGChatWebView

/**
 * One layout listener shared by several owners: kind picks how target is cast, so a kind that
 * doesn't match the target's type throws ClassCastException.
 */
class GlobalLayoutDispatcher(
    private val target: Any,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                // Shift the web view up by the part hidden behind the keyboard
                val webView = target as DGChatWebView
                val metrics = Rect()
                webView.getWindowVisibleDisplayFrame(metrics)

                // Example: view 1200 px tall, visible frame 800 px tall gives offset 400 and
                // translationY -400; no overlap resets it to 0.
                val offset = webView.height - metrics.height()
                webView.translationY = if (offset > 0) -offset.toFloat() else 0f
            }

            // Compose's and the chat SDK's own layout listeners, moved to
            // GlobalLayoutDispatcherLibraryCopies.kt; nothing in the project builds these kinds.
            1, 2, 3 -> throw IllegalArgumentException("kind $kind")
            else -> {
                val coordinate = Rect()
                val holder = target as FirstStartupServiceLazy
                (holder.rootView as View).getWindowVisibleDisplayFrame(coordinate)
                // Example: total 2000, visible bottom 1600 leaves 400 covered, above the 300
                // threshold.
                val total = (holder.rootView as View).height
                // The keyboard counts as visible when it covers more than 15% of the view
                val keyboardVisible = total - coordinate.bottom > total * 0.15
                (holder.listener as MainActivityCallback).invoke(keyboardVisible)
            }
        }
    }
}
