// Stands in for Channel.io's PrefSupervisor (the SDK is not served): the plugin's preferences; the
// member's JWT that app auth tokens are created from, if one was kept.
package com.dordavel.channel.plugin.android.global

import android.content.Context

object PrefSupervisor {
    private const val PREFERENCES = "ch_plugin_preferences"
    private const val KEY_JWT = "jwt"

    @JvmStatic
    fun getJwt(context: Context?): String? =
        context?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)?.getString(KEY_JWT, null)
}
