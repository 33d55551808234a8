/*
 * Extends the chat bridge with iframe callbacks: script can clear and refill a list of rectangles,
 * report that iframes have loaded, and have iframe dimensions logged. A size change empties the
 * list, so later addRect calls build up the set for the current layout.
 */
package chat.widget

import android.graphics.Rect
import android.util.Log
import android.webkit.JavascriptInterface
import chat.events.ChatEventListener
import chat.ui.ChatWebViewProgressAction
import units.ProductCellVariantT

/** JS → Kotlin bridge used for iframe-based widgets. */
class IframeBridge(
    delegate: ChatEventListener,
    private val pageLoadedCallback: ChatWebViewProgressAction,
) : ChatEventBridge(delegate) {

    /**
     * Entries are stored after conversion by ProductCellVariantT.toPx, and only onSizeChanged and
     * addRect change the list.
     */
    private val rects: ArrayList<Rect> = arrayListOf()

    @JavascriptInterface
    fun onSizeChanged() {
        rects.clear()
    }

    @JavascriptInterface
    fun addRect(left: Int, top: Int, right: Int, bottom: Int) {
        // Drops slivers whose width or height is 1 or less in the incoming units; for example,
        // left 10 and right 11 give a width of 1, so nothing is added.
        if (right - left <= 1 || bottom - top <= 1) return
        rects.add(
            Rect(
                ProductCellVariantT.toPx(left),
                ProductCellVariantT.toPx(top),
                ProductCellVariantT.toPx(right),
                ProductCellVariantT.toPx(bottom)
            )
        )
    }

    @JavascriptInterface
    fun onIframesLoaded() {
        // Signals the progress action once script reports that the iframes have loaded.
        pageLoadedCallback.invoke()
    }

    @JavascriptInterface
    fun onIframeDimensions(width: Int?, height: Int?) {
        Log.d("onIframeDimension", "Width - $width, Height - $height")
    }

    /**
     * Each override is annotated again because WebView checks the annotation on the runtime method
     * and Java method annotations are not inherited; each one just calls the base relay.
     */
    @JavascriptInterface
    override fun newConversationStarted() {
        super.newConversationStarted()
    }

    @JavascriptInterface
    override fun onAnalytics(event: Any) {
        super.onAnalytics(event)
    }

    @JavascriptInterface
    override fun onChatEndClick() {
        super.onChatEndClick()
    }

    @JavascriptInterface
    override fun onChatInitialised() {
        super.onChatInitialised()
    }

    @JavascriptInterface
    override fun onChatInitialisedError() {
        super.onChatInitialisedError()
    }

    @JavascriptInterface
    override fun onChatLauncherClick() {
        super.onChatLauncherClick()
    }

    @JavascriptInterface
    override fun onChatMinimizeClick() {
        super.onChatMinimizeClick()
    }

    @JavascriptInterface
    override fun onChatProactiveButtonClick() {
        super.onChatProactiveButtonClick()
    }

    @JavascriptInterface
    override fun onWidgetEmbedded() {
        super.onWidgetEmbedded()
    }
}
