package chat.widget2

// Copies of library internals that the minifier merged into ClickHandler's dispatch (the LiveChat
// chat window's retry click and a chat controller's click). Nothing in the project constructs
// these kinds; they reach the SDKs' non-public parts, so this file stays out of the build. The
// branches are kept as they stood in `ClickHandler.onClick`'s `when`.

import android.view.View
import com.livechatinc.inappchat.ChatWindowViewImpl
import controller.ChatController

internal fun clickHandlerLibraryKind(target: Any?, kind: Int) {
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
    }
}
