// Stands in for Channel.io's ContextUtils: gives views a context themed for the plugin.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.view.ContextThemeWrapper
import com.dordavel.channel.plugin.android.R

object ContextUtils {
    @JvmStatic
    fun copyThemedContextFrom(context: Context): Context = ContextThemeWrapper(context, R.style.ChannelPluginTheme)
}
