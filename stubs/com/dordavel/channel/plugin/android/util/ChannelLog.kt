// Stands in for Channel.io's logger: writes to Logcat under one tag.
package com.dordavel.channel.plugin.android.util

import android.util.Log

object ChannelLog {
    private const val TAG = "ChannelIO"

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    @JvmStatic
    fun i(message: String?) {
        Log.i(TAG, message.orEmpty())
    }
}
