/*
 * Forwards a DGChatWebView event when invoked: actions 0 and 1 call onStart or onFinish on its
 * progress listener, which must be a ProgressCallbacks, and do nothing when none is set; any other
 * action posts ViewTask(dgChatWebView, 12).
 */
package chat.ui

import chat.widget.ProgressCallbacks
import com.ixvotec.chatwidgetsdk.ui.DGChatWebView
import tasks.ViewTask

class ChatWebViewProgressAction(val dgChatWebView: DGChatWebView, val action: Int): () -> Unit{
    override fun invoke() {
        when (action) {
            0 -> {
                dgChatWebView.progressListener?.let {
                    (it as ProgressCallbacks).onStart()
                }
            }
            1 -> {
                dgChatWebView.progressListener?.let {
                    (it as ProgressCallbacks).onFinish()
                }
            }
            else -> {
                dgChatWebView.post(ViewTask(dgChatWebView, 12))
            }
        }
    }

}
