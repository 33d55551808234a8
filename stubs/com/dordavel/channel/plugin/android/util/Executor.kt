// Stands in for Channel.io's link executor: a link of a message opens in the app that views it.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import com.dordavel.channel.plugin.android.enumerate.LinkType

object Executor {
    @JvmStatic
    fun executeLinkAction(context: Context, url: String, linkType: LinkType) {
        when (linkType) {
            LinkType.URL -> IntentUtils.setUrl(context, url).startActivity()
        }
    }

    /** Opens the link in the browser (or the app that views it), outside the plugin. */
    @JvmStatic
    fun openExternalBrowser(context: Context, url: String) {
        IntentUtils.setUrl(context, url).startActivity()
    }
}
