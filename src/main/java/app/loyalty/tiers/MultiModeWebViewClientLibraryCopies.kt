package app.loyalty.tiers

// Copies of library internals that the minifier merged into MultiModeWebViewClient (mode 0: the
// web view asset loader's request interception; mode 1: the sign-in SDK's auth dialog client;
// mode 2: the LiveChat chat window's client, with its constructor
// `constructor(chatState: ChatWindowState) : this(chatState, 2)` and its handleUrl). Nothing in
// the project constructs these modes; they reach the libraries' non-public parts, so this file
// stays out of the build. Each branch is kept as it stood in the named override's `when`.

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth.AuthDialog
import app.auth.ParcelHelpers
import app.blog2.BlogPostFragment
import app.image.ConfigStore
import app.image.DialogErrorInfo
import app.image.DialogException
import app.image.WebViewError
import app.webview.assets.AssetOpener
import app.webview.assets.AssetPathHandler
import app.webview.assets.AssetPathRegistry
import app.webview.paths.PathEntry
import chat.widget2.ChatWindowState
import com.livechatinc.inappchat.ChatWindowViewImpl
import timber.log.Timber
import java.io.IOException
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream

@Suppress("UNUSED_PARAMETER")
private class MultiModeWebViewClientLibraryCases(val owner: Any, val mode: Int) {
    // onReceivedError (request form)
            2 -> {
                // Only main-frame failures are reported, so failing subresources do not flag the
                // chat page.
                if (request.isForMainFrame) {
                    val errorCode = error.errorCode
                    val description = error.description.toString()
                    (owner as ChatWindowState).reportError(1, errorCode, description)
                }
                super.onReceivedError(view, request, error)
            }

    // shouldOverrideUrlLoading (request form)
            2 -> return handleUrl(view, request!!.url)

    // onReceivedError (legacy form)
            1 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val error = WebViewError(description, errorCode, failingUrl)
                (owner as AuthDialog).sendError(error)
            }

    // onReceivedError (legacy form)
            2 -> {
                (owner as ChatWindowState).reportError(1, errorCode, description)
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

    // shouldOverrideUrlLoading (url form)
            1 -> {
                val sdk = ConfigStore
                val uri = Uri.parse(url)
                val path = uri.path
                // This matches "/dialog/oauth" and "/v2.3/dialog/oauth", but not "/v2/dialog/x".
                // The null check stops a null path from reaching the matcher.
                val isDialogPath = path != null && Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", uri.path)
                val dialog = owner as AuthDialog
                if (url.startsWith(dialog.redirectUrl)) {
                    val values = dialog.parseUrl(url)
                    // Each field falls back through its alternative keys: error, then error_type;
                    // error_msg, then error_message, then error_description.
                    var error = values.getString("error")
                    if (error == null) {
                        error = values.getString("error_type")
                    }
                    var errorMessage = values.getString("error_msg")
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_message")
                    }
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_description")
                    }
                    val errorCodeString = values.getString("error_code")
                    // -1 means no usable code: the code is absent, empty or not an integer. A
                    // literal "-1" is treated the same way.
                    val errorCode = if (errorCodeString != null && !ParcelHelpers.isNullOrEmpty(errorCodeString)) {
                        try {
                            errorCodeString.toInt()
                        } catch (e: NumberFormatException) {
                            -1
                        }
                    } else {
                        -1
                    }
                    // A redirect counts as success only when there is no error, no message and no
                    // code. The completed flag means the listener runs at most once. The dialog is
                    // dismissed only after the listener has run.
                    if (ParcelHelpers.isNullOrEmpty(error) && ParcelHelpers.isNullOrEmpty(errorMessage) && errorCode == -1) {
                        val listener = dialog.completeListener
                        if (listener != null && !dialog.completed) {
                            dialog.completed = true
                            listener.onComplete(values, null)
                            dialog.dismiss()
                        }
                    } else if (error != null && (error == "access_denied" || error == "OAuthAccessDeniedException")) {
                        dialog.cancel()
                    } else if (errorCode == 4201) {
                        dialog.cancel()
                    } else {
                        val requestError = DialogErrorInfo(errorCode, error, errorMessage)
                        dialog.sendError(DialogException(requestError, errorMessage))
                    }
                } else if (url.startsWith("fbconnect://cancel")) {
                    dialog.cancel()
                } else {
                    // Dialog paths, and URLs containing "touch" anywhere, stay in the WebView.
                    // Other URLs open in an external activity. If no activity can take them, the
                    // WebView loads them.
                    if (isDialogPath || url.contains("touch")) {
                        return false
                    }
                    try {
                        dialog.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        return false
                    }
                }
                // true stops the WebView from loading redirect and cancel URLs.
                return true
            }

    // shouldOverrideUrlLoading (url form)
            2 -> return handleUrl(view, Uri.parse(url))

    // onPageFinished
            1 -> {
                super.onPageFinished(view, url)
                val dialog = owner as AuthDialog
                // The progress dialog is left alone once the dialog is detached.
                if (!dialog.detached) {
                    dialog.progressDialog?.dismiss()
                }
                // Colour 0 is transparent. The content is shown only after a page has finished
                // loading.
                dialog.contentView?.setBackgroundColor(0)
                dialog.webView?.visibility = View.VISIBLE
                dialog.closeButton?.visibility = View.VISIBLE
                dialog.pageFinished = true
            }

    // onPageFinished
            2 -> {
                val chatWindow = (owner as ChatWindowState).chatWindow as ChatWindowViewImpl
                if (chatWindow.context != null) {
                    chatWindow.a.visibility = View.VISIBLE
                }
                super.onPageFinished(view, url)
            }

    // onPageStarted
            1 -> {
                val sdk = ConfigStore
                super.onPageStarted(view, url, favicon)
                val dialog = owner as AuthDialog
                if (!dialog.detached) {
                    dialog.progressDialog?.show()
                }
            }

    // onReceivedHttpError
            2 -> {
                // Only main-frame HTTP errors are reported, so subresource failures are ignored.
                if (request.isForMainFrame) {
                    val statusCode = response.statusCode
                    val reasonPhrase = response.reasonPhrase
                    (owner as ChatWindowState).reportError(1, statusCode, reasonPhrase)
                }
                super.onReceivedHttpError(view, request, response)
            }

    // onReceivedSslError
            1 -> {
                super.onReceivedSslError(view, handler, error)
                // In mode 1, every SSL error cancels the load and is reported to the dialog with
                // code -11.
                handler.cancel()
                val webViewError = WebViewError(null, -11, null)
                (owner as AuthDialog).sendError(webViewError)
            }

    // shouldInterceptRequest
            0 -> {
                val url = request.url
                var prefix = ""
                var handler: AssetPathHandler? = null
                // The first entry whose authority and path prefix match wins. Only https requests
                // can match.
                for (entry: PathEntry in (owner as AssetPathRegistry).entries) {
                    val isHttp = url.scheme == "http"
                    prefix = entry.pathPrefix
                    if (!isHttp && (url.scheme == "http" || url.scheme == "https") &&
                        url.authority == entry.authority && url.path!!.startsWith(prefix)
                    ) {
                        handler = entry.handler
                    }
                    if (handler != null) break
                }
                // null lets the WebView fetch the URL normally.
                if (handler == null) return null
                // The prefix is used as a regular expression, so "." in it matches any character.
                // For example, prefix "/assets/" turns "/assets/img/a.png" into "img/a.png".
                val path = url.path!!.replaceFirst(prefix.toRegex(), "")
                return when (handler.kind) {
                    0 -> try {
                        val opener = handler.opener
                        // AssetManager paths have no leading slash. A lone "/" is kept as it is.
                        val assetPath = if (path.length > 1 && path[0] == '/') path.substring(1) else path
                        val stream = opener.context.assets.open(assetPath, AssetManager.ACCESS_STREAMING)
                        // .svgz assets are unzipped, so the page receives plain SVG. The MIME type
                        // is still guessed from the path.
                        val input = if (assetPath.endsWith(".svgz")) GZIPInputStream(stream) else stream
                        val mimeType = AssetOpener.guessMimeType(path)
                        WebResourceResponse(mimeType, null, input)
                    } catch (e: IOException) {
                        Log.e("WebViewAssetLoader", "Error opening asset path: $path", e)
                        // An empty response, not null, so a missing asset never falls through to
                        // the network.
                        WebResourceResponse(null, null, null)
                    }
                    else -> {
                        try {
                            val stream = handler.opener.openResource(path)
                            val mimeType = AssetOpener.guessMimeType(path)
                            return WebResourceResponse(mimeType, null, stream)
                        } catch (e: Resources.NotFoundException) {
                            Log.e("WebViewAssetLoader", "Resource not found from the path: $path", e)
                        } catch (e: IOException) {
                            Log.e("WebViewAssetLoader", "Error opening resource from the path: $path", e)
                        }
                        WebResourceResponse(null, null, null)
                    }
                }
            }

    /** Opens links that leave the chat page outside the app; returns whether the URL was handled. */
    fun handleUrl(view: WebView, uri: Uri): Boolean {
        val originalUrl = view.originalUrl
        val state = owner as ChatWindowState
        val url = uri.toString()
        Log.d(state.logTag as String, "handle url: $url")
        // The page's own URL always stays in the WebView.
        if (url != originalUrl) {
            val host = uri.host
            // find() matches anywhere in the host, with an optional hyphen and an optional
            // lc/dal/fra part. For example, "secure-fra.livechatinc.com" and "secure.livechat.com"
            // both stay. A null host always opens externally.
            if (host == null ||
                !Pattern.compile("(secure-?(lc|dal|fra|)\\.(livechat|livechatinc)\\.com)").matcher(host).find()
            ) {
                val chatWindow = state.chatWindow as ChatWindowViewImpl
                val intent = Intent("android.intent.action.VIEW", uri)
                chatWindow.a.context.startActivity(intent)
                return true
            }
        }
        return false
    }
}
