package web

import app.theme.mapping.Router

/** Opens [url] in the app's web view screen under [title], keeping the tab bar. */
fun openWebPage(router: Router, url: String, title: String?) {
    router.showWebView(url, title, false, containsNavigation = true)
}
