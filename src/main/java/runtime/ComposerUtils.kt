@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.updateChangedFlags

/**
 * Compose's update of a restarted call's changed flags (updateChangedFlags) under the names that the
 * restart lambdas call it by.
 */
object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun updateFlags(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun changedFlags(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun changedFlagsOf(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun computeChangedFlags(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun key(flags: Int): Int = updateChangedFlags(flags)
}
