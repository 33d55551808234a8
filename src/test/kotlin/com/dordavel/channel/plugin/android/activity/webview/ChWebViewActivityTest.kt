/*
 * Launches ChWebViewActivity under Robolectric, with or without a url extra. With a link, the
 * screen shows it in a text view and loads it in the WebView, and the copy-link menu item puts it
 * on the clipboard. The user-agent check confirms the web view marker was removed. Without a link,
 * the activity is finishing right after setup.
 */
package com.dordavel.channel.plugin.android.activity.webview

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class ChWebViewActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val url = "https://shop.test/help"

    /**
     * setup runs create, start and resume; the url extra is added only when url is not null.
     */
    private fun open(url: String?) = Robolectric.buildActivity(
        ChWebViewActivity::class.java,
        Intent(context, ChWebViewActivity::class.java).apply { if (url != null) putExtra("url", url) },
    ).setup().get()

    @Test
    fun theLinkLoadsInTheWebViewAndCanBeCopied() {
        val activity = open(url)
        assertEquals(url, activity.findViewById<TextView>(R.id.ch_textWebViewUrl)!!.text.toString())
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.ch_webView)).lastLoadedUrl)
        // The page is shown as the browser's: the web view's marker is left out of the user agent.
        assertFalse(activity.findViewById<WebView>(R.id.ch_webView)!!.settings.userAgentString.contains("; wv"))
        // Calls the menu handler directly with a fake item that carries only the copy-link id.
        activity.onMenuItemClick(RoboMenuItem(R.id.menuButtonCopyLink))
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied link is the text of the clip's first item.
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun withoutALinkTheScreenCloses() {
        // The activity is already finishing once setup returns, so it calls finish during creation
        // or resume.
        assertTrue(open(null).isFinishing)
    }
}
