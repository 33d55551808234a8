/*
 * Implements a no-argument callback whose behaviour depends on an integer kind. For kind 0 it
 * inflates a chat window view into the activity's content frame and swaps out any earlier chat
 * view held in ChatWindowHolder. It then registers the new view in the holder, configures and
 * initializes it, and shows it. Any other kind opens the support request list, but only while
 * ToggleFlags is enabled. A null activity makes both branches do nothing.
 */
package app.compose.lambdas2

import com.dorravex.android.R

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics2.ToggleFlags
import app.ui.compose.ChatWindowHolder
import chat.widget2.ChatEventsListener
import chat.widget2.ViewUpdateTask
import com.livechatinc.inappchat.ChatWindowViewImpl
import zendesk.support.requestlist.RequestListActivity

/** Kind 0 shows the chat window over the activity's content; any other kind opens the support request list. */
class ActivityAction(
    private val activity: Activity?,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when(kind) {
            0 -> {
                activity?.let { act ->
                    val chatWindowView = act
                        .getWindow()
                        .getDecorView()
                        .findViewById<ViewGroup>(android.R.id.content)!!
                    // Inflating with attachToRoot false gives the view the content frame's layout
                    // params without adding it yet. If the layout's root is not a
                    // ChatWindowViewImpl, the cast throws.
                    val chatView: ChatWindowViewImpl = LayoutInflater.from(act)
                        .inflate(R.layout.view_chat_window, chatWindowView, false)
                        .let { it as ChatWindowViewImpl }
                    // The previous view is removed only when its parent is this same content
                    // frame. A view left in another frame stays attached, although the holder is
                    // still overwritten below.
                    ChatWindowHolder.chatWindowView?.let { previous ->
                        if (previous.parent === chatWindowView) chatWindowView.removeView(previous)
                    }
                    chatWindowView.addView(chatView, -1, -1)
                    // The steps below read the view back from the holder rather than from
                    // chatView, so this assignment must come first.
                    ChatWindowHolder.chatWindowView = chatView
                    chatView.setEventsListener(ChatEventsListener())
                    val chatWindow = ChatWindowHolder.chatWindowView
                    if (chatWindow != null) {
                        val configuration = ChatWindowHolder.chatWindowConfig
                        val chatWindowViewImpl = chatWindow.g
                        // The holder's configuration is applied to the new view before initialize is
                        // called on it.
                        chatWindowViewImpl.configuration = configuration
                        chatWindowViewImpl.initialize()
                    }
                    val shownChatWindow = ChatWindowHolder.chatWindowView
                    if (shownChatWindow != null) {
                        shownChatWindow.setVisibility(0)
                        if (shownChatWindow.g.listener != null) {
                            // The update task is posted only when the g member's listener is
                            // non-null, and it runs later on the view's message queue.
                            shownChatWindow.post(ViewUpdateTask(shownChatWindow, 4))
                        }
                    }
                }
            }
            else ->  {
                activity?.let { act:Activity ->
                    if (ToggleFlags.enabled) {
                        // With the flag off, a non-zero kind does nothing.
                        RequestListActivity.builder().show(act)
                    }
                }
            }
        }
    }
}
