package chat.ui

import android.net.Uri
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.store.locations.DispatchingLambda
import com.ixvotec.chatwidgetsdk.ui.DGChatView
import dispatch.IntDispatchingLambda
import model.ChatHostView
import model.HomeViewModel2

class ChatWebChromeClient(val host: ViewGroup, val kind: Int) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // kind selects the host type; host must match it or the cast fails.
        when (kind) {
            0 -> {
                (host as DGChatView).run {
                    this.filePathCallback = filePathCallback
                    this.filePickerLauncher?.launch(fileChooserParams?.acceptTypes ?: arrayOf())
                }
                // Returning true tells WebView the chooser is handled and filePathCallback will be
                // answered later, so it is kept on the chat view.
                return true
            }
            else -> {
                (host as ChatHostView).eventProcessor.callbacks.showFileChooser(
                    webView!!,
                    filePathCallback!!,
                    fileChooserParams!!
                )
                // False is returned even though the callback is passed on to the host's listeners.
                return false
            }
        }

    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (kind) {
            1 -> {
                // Only kind 1 forwards progress values to the event processor, after the default
                // handling.
                super.onProgressChanged(view, newProgress)
                (host as ChatHostView).run {
                    HomeViewModel2.dispatch(
                        IntDispatchingLambda(
                            this.eventProcessor, newProgress, 4
                        )
                    )
                }
            }
            else -> super.onProgressChanged(view, newProgress)
        }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        when (kind) {
            1 -> {
                (host as ChatHostView).run {
                    // The request is handed to the event processor without calling super, so it is
                    // left pending until that code grants or denies it.
                    HomeViewModel2.dispatch(DispatchingLambda(9, this.eventProcessor, request))
                }
            }
            else -> super.onPermissionRequest(request)
        }
    }
}
