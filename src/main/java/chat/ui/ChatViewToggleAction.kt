/*
 * Switches a DGChatView's loading state when invoked: action 0 marks loading unfinished, shows the
 * progress bar only if progressVisible is set and notifies listeners with 1; any other action
 * marks it complete, notifies with 2 and hides the bar.
 */
package chat.ui

import android.view.View
import com.ixvotec.chatwidgetsdk.ui.DGChatView

class ChatViewToggleAction(val dgChatView: DGChatView, val action: Int): () -> Unit{
    override fun invoke() {
        when (action) {
            0 -> {
                dgChatView.let {
                    dgChatView.chatLoadingComplete = false
                    it.progressBar.visibility = if (it.progressVisible) View.VISIBLE else View.GONE
                    DGChatView.notifyProgressListeners(dgChatView, 1)
                }
            }
            else -> {
                dgChatView.let {
                    dgChatView.chatLoadingComplete = true
                    DGChatView.notifyProgressListeners(dgChatView, 2)
                    it.progressBar.visibility = View.GONE
                }
            }
        }
    }

}
