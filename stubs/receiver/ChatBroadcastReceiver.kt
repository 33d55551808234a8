// Stands in for the chat widget SDK's broadcast receiver (not served). Kind 3, the chat web view's
// reset: the page is marked not ready and loaded again.
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixvotec.chatwidgetsdk.ui.DGChatWebView

class ChatBroadcastReceiver(private val webView: DGChatWebView, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 3) {
            webView.isReady = false
            webView.loadChatPage()
        }
    }
}
