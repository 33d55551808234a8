// Stands in for Channel.io's ResUtils: its texts are looked up by key ("ch.popup.alt_text.file")
// among the app's string resources, the dots written as underscores; an unknown key comes back
// as itself.
package com.dordavel.channel.plugin.android.util

import android.content.Context

object ResUtils {
    @JvmStatic
    fun getString(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key.replace('.', '_'), "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }

    /** The name shown for a profile that has none. */
    @JvmStatic
    fun getUnknown(context: Context): String = getString(context, "ch.unknown")

    @JvmStatic
    fun getDimen(context: Context, resId: Int): Int = context.resources.getDimensionPixelSize(resId)
}
