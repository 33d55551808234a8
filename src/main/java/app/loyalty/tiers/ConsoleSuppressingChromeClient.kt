/*
 * Swallows every WebView console message, because returning true marks each one as handled so the
 * WebView does not log it itself.
 */
package app.loyalty.tiers

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class ConsoleSuppressingChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return true // Do nothing
    }
}
