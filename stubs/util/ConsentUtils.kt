// Stands in for the Usercentrics SDK's small helpers (not served by any registry): the guard that
// keeps TCF work off the main thread, and sorting by a key.
package util

import android.os.Looper

object ThreadGuard {
    fun check() {
        val main = runCatching { Looper.getMainLooper() }.getOrNull()
        if (main != null && main.thread == Thread.currentThread()) {
            throw IllegalStateException("Usercentrics: TCF data must not be built on the main thread")
        }
    }
}

fun <T, K : Comparable<K>> sortedByKey(list: List<T>, key: (T) -> K): List<T> = list.sortedBy(key)

/** Colours of the settings, parsed strictly: anything that is not a colour is no colour. */
object StrictColor {
    fun parsedColor(value: String?): Int? =
        value?.takeIf { it.isNotBlank() }?.let { runCatching { android.graphics.Color.parseColor(it.trim()) }.getOrNull() }
}
