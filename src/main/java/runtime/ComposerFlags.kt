@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.updateChangedFlags

/** Compose's update of a call's changed flags (updateChangedFlags) under the name the merged lambdas use. */
object ComposerFlags {
    fun update(flags: Int): Int = updateChangedFlags(flags)
}
