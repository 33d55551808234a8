/*
 * Exposes chat widget callbacks to page script and relays each one unchanged to the
 * ChatEventListener given at construction, except onAnalytics, which does nothing here. The class
 * is abstract, so a subclass such as IframeBridge supplies the object handed to the WebView.
 */
package chat.widget

import android.webkit.JavascriptInterface
import chat.events.ChatEventListener

/** Forwards chat events raised from JavaScript to the delegate listener. */
abstract class ChatEventBridge(private val delegate: ChatEventListener) : ConfigStore {

    @JavascriptInterface
    override fun newConversationStarted() {
        delegate.newConversationStarted()
    }

    /**
     * Open and empty, so the event is dropped unless a subclass does something with it.
     */
    @JavascriptInterface
    open fun onAnalytics(event: Any) {
    }

    @JavascriptInterface
    override fun onCSATPopoverCloseClicked() {
        delegate.onCSATPopoverCloseClicked()
    }

    @JavascriptInterface
    override fun onChatEndClick() {
        delegate.onChatEndClick()
    }

    @JavascriptInterface
    override fun onChatInitialised() {
        delegate.onChatInitialised()
    }

    @JavascriptInterface
    override fun onChatInitialisedError() {
        delegate.onChatInitialisedError()
    }

    @JavascriptInterface
    override fun onChatLauncherClick() {
        delegate.onChatLauncherClick()
    }

    @JavascriptInterface
    override fun onChatMinimizeClick() {
        delegate.onChatMinimizeClick()
    }

    @JavascriptInterface
    override fun onChatProactiveButtonClick() {
        delegate.onChatProactiveButtonClick()
    }

    @JavascriptInterface
    override fun onWidgetEmbedded() {
        delegate.onWidgetEmbedded()
    }
}
