// Stands in for Channel.io's ClipboardUtils: copies a text to the clipboard of the app the plugin
// runs in (its context is kept when a plugin screen starts).
package com.dordavel.channel.plugin.android.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    private var context: Context? = null

    @JvmStatic
    fun attach(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun copyToClipBoard(text: String?) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
