package chat.widget2

import android.view.View
import com.livechatinc.inappchat.ChatWindowViewImpl
import com.dorravex.ui.views.BasketToolbarButtonView
import controller.ChatController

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
            0 -> {
                val impl = target as ChatWindowViewImpl
                val presenter = impl.g
                val chatView = presenter.chatView as ChatWindowViewImpl
                // The views change only when the chat view has a context. showChatScreen runs
                // either way.
                if (chatView.context != null) {
                    chatView.d.visibility = View.VISIBLE
                    chatView.a.visibility = View.GONE
                    chatView.b.visibility = View.GONE
                    chatView.c.visibility = View.GONE
                }
                presenter.showChatScreen()
            }
            1 -> {
                val controller = target as ChatController
                controller.handleClick()
            }
            else -> {
                val toolbar = target as BasketToolbarButtonView
                toolbar.router.showBasketWishlist()
            }
        }
    }
}
