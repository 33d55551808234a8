/*
 * Mode a chooses the filtering: 0 defers to the wrapped v_2; any other mode rejects every name and
 * records each numerically named jpg in h_2's h list.
 */
package io.sentry

import io.sentry.android.replay.h_2
import io.sentry.android.replay.i_2
import java.io.File
import java.io.FilenameFilter

class t_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : FilenameFilter {
    // a selects the behaviour: 0 delegates to the wrapped v_2, otherwise screenshots are collected into the cache.
    override fun accept(dir: File?, name: String): Boolean {
        when (a) {
            0 -> {
                return (b as v_2).a(name)
            }
            else -> {
                val cache = b as h_2
                if (name.endsWith(".jpg")) {
                    val file = File(dir, name)
                    // "123.jpg" yields 123; a non-numeric stem such as "shot.jpg" gives null and
                    // is skipped.
                    val timestamp = file.name.substringBeforeLast(".", file.name).toLongOrNull()
                    if (timestamp != null) {
                        cache.h.add(i_2(file, timestamp, null))
                    }
                }
                return false
            }
        }
    }
}
