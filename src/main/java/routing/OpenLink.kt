package routing

import app.login2.WebViewFragmentFactory
import app.navigation.VennNavigator

/**
 * Opens [link] in the app's web view: with [clearBackStack] the screens opened so far are popped
 * first, and with [replace] the web view takes the current screen's place instead of going on the
 * back stack.
 */
fun VennNavigator.openLink(link: String, replace: Boolean, clearBackStack: Boolean) {
    if (clearBackStack) clearFragmentBackStack()
    showFragment(
        fragment = WebViewFragmentFactory.create(link, false, null, false, false, true, false, null, null, 0),
        tag = "WebViewFragment",
        addToBackStack = !replace,
    )
}
