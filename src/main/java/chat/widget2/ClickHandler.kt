package chat.widget2

import android.view.View
import com.dorravex.ui.views.BasketToolbarButtonView

/**
 * kind fixes the type target must have: 0 is ChatWindowViewImpl, 1 is ChatController, any other
 * value is BasketToolbarButtonView. A mismatch throws ClassCastException on click.
 */
class ClickHandler(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The chat SDKs' own click handlers, moved to ClickHandlerLibraryCopies.kt; nothing in
            // the project builds these kinds.
            0, 1 -> throw IllegalArgumentException("kind $kind")
            else -> {
                val toolbar = target as BasketToolbarButtonView
                toolbar.router.showBasketWishlist()
            }
        }
    }
}
