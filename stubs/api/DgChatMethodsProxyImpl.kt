// Stands in for the chat widget SDK's method proxy over its web view (not served): the bounds
// the page reports are kept on the view's JavaScript bridge, where touch handling reads them.
package api

import android.graphics.Rect
import com.ixvotec.chatwidgetsdk.ui.DGChatWebView

class DgChatMethodsProxyImpl(private val webView: DGChatWebView) : DgChatMethodsProxy {
    override fun storeInteractiveElementBounds(bounds: List<Rect>) {
        webView.jsInteractionListener?.interactiveElementBounds = bounds
    }
}
