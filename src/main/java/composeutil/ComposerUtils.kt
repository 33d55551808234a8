@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composeutil

import androidx.compose.runtime.updateChangedFlags

/** Compose's update of a restarted call's changed flags (updateChangedFlags) under the name that the loyalty tier lambdas import. */
object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = updateChangedFlags(flags)
}
