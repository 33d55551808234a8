/*
 * Supplies WebView chrome callbacks whose behavior depends on kind. For kind 0 the host must be a
 * DGChatView, and file chooser requests go to its picker launcher. Kind 0 and kinds above 1 use
 * the platform defaults for progress and permission requests, while kind 1 throws from every
 * override here.
 */
package chat.ui

import android.net.Uri
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ixvotec.chatwidgetsdk.ui.DGChatView

class ChatWebChromeClient(val host: ViewGroup, val kind: Int) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        when (kind) {
            0 -> {
                (host as DGChatView).run {
                    // The callback is kept on the view so the picker result can be delivered
                    // later; true is returned even when no launcher is set, in which case nothing
                    // opens.
                    this.filePathCallback = filePathCallback
                    // Missing accept types become an empty array.
                    this.filePickerLauncher?.launch(fileChooserParams?.acceptTypes ?: arrayOf())
                }
                return true
            }
            // Shopify Checkout Sheet Kit's chrome client, moved to ChatWebChromeClientLibraryCopies.kt;
            // nothing in the project builds kind 1.
            else -> throw IllegalArgumentException("kind $kind")
        }

    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (kind) {
            1 -> throw IllegalArgumentException("kind $kind")
            else -> super.onProgressChanged(view, newProgress)
        }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        when (kind) {
            1 -> throw IllegalArgumentException("kind $kind")
            else -> super.onPermissionRequest(request)
        }
    }
}
