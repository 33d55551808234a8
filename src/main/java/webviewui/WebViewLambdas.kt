package webviewui

import androidx.compose.runtime.MutableState
import webview.WebViewController

/**
 * Callbacks of the web view screen; [kind] 1 is the close icon's: it closes [webView]'s page. The
 * two states (the screen's, as the bar hands them) are kept for the other kinds.
 */
class WebViewLambdas(
    private val webView: WebViewController?,
    val firstState: MutableState<Any?>?,
    val secondState: MutableState<Any?>?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> webView?.close()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
