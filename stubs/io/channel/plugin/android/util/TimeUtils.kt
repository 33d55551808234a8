// Stands in for Channel.io's TimeUtils: the clock the plugin reads.
package io.channel.plugin.android.util

object TimeUtils {
    @JvmStatic
    fun getCurrentTimestamp(): Long = System.currentTimeMillis()
}
