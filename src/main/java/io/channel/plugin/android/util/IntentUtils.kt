/*
 * Reads a Serializable intent extra as type T, using the typed lookup on Android 13 and later and
 * the older untyped call with a cast before that.
 */
package io.channel.plugin.android.util

import android.content.Intent
import android.os.Build
import java.io.Serializable

inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(name) as T?
    }
}
