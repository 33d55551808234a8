@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composeutil

/** Compose's update of a restarted call's changed flags (updateChangedFlags) under the name that the loyalty tier lambdas import. */
object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
