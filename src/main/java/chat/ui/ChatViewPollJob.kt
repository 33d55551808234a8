package chat.ui

import com.ixvotec.chatwidgetsdk.ui.DGChatView
import kotlinx.coroutines.delay

    // Checks the rects reported by the web view's JS listener every 200 ms.
    suspend fun DGChatView.pollJsInteractions(){
        // Never ends by itself; only cancelling the coroutine stops it, at the delay call.
        while (true) {
            webView.jsInteractionListener?.run {
                this.rects?.forEach{
                    // The height of wide rects is read but not used.
                    if(it.width() > 300){
                        it.height()
                    }
                }
            }
            delay(200)
        }
    }
