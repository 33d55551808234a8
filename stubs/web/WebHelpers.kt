// Stands in for the chat widget SDK's web helpers (not served). The chat page is the SDK's
// service, which can't be had here: downloadFile fetches nothing and never calls back.
package web

import android.graphics.Rect
import android.webkit.WebView
import java.io.File

fun downloadFile(url: String, file: File, onLoaded: (String) -> Unit) {
}

/** Keeps the web view's bottom clear of the soft keyboard: the part of it hidden below the visible frame becomes bottom padding. */
fun WebView.attachGlobalLayoutListener() {
    viewTreeObserver.addOnGlobalLayoutListener {
        val visible = Rect()
        getWindowVisibleDisplayFrame(visible)
        val location = IntArray(2)
        getLocationOnScreen(location)
        val hidden = (location[1] + height - visible.bottom).coerceAtLeast(0)
        if (paddingBottom != hidden) setPadding(paddingLeft, paddingTop, paddingRight, hidden)
    }
}
