package chat.ui

// Copies of library code that the minifier merged into ChatWebChromeClient: kind 1 is Shopify
// Checkout Sheet Kit's checkout web view chrome client (file chooser, progress and permission
// requests handed to the checkout's event processor). Nothing in the project constructs kind 1; it
// reaches the kit's internals, so this file stays out of the build. The branches are kept as they
// stood in ChatWebChromeClient's `when`s.

import android.net.Uri
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import app.store.locations.DispatchingLambda
import dispatch.IntDispatchingLambda
import model.ChatHostView
import model.HomeViewModel2

internal fun checkoutShowFileChooser(
    host: ViewGroup, webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
    fileChooserParams: FileChooserParams?
): Boolean {
                (host as ChatHostView).eventProcessor.callbacks.showFileChooser(
                    webView!!,
                    filePathCallback!!,
                    fileChooserParams!!
                )
                // False is returned even though the callback is passed on to the host's listeners.
                return false
}

internal fun checkoutProgressChanged(host: ViewGroup, newProgress: Int) {
                (host as ChatHostView).run {
                    HomeViewModel2.dispatch(
                        IntDispatchingLambda(
                            this.eventProcessor, newProgress, 4
                        )
                    )
                }
}

internal fun checkoutPermissionRequest(host: ViewGroup, request: PermissionRequest) {
                (host as ChatHostView).run {
                    // The request is handed to the event processor without calling super, so it is
                    // left pending until that code grants or denies it.
                    HomeViewModel2.dispatch(DispatchingLambda(9, this.eventProcessor, request))
                }
}
