// Stands in for Channel.io's IntentUtils: builds a view intent for a URL and starts it.
package com.dordavel.channel.plugin.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {
    class UrlIntent(private val context: Context, private val intent: Intent) {
        fun startActivity() {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ChannelLog.e(e.message)
            }
        }
    }

    @JvmStatic
    fun setUrl(context: Context, url: String): UrlIntent = UrlIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
