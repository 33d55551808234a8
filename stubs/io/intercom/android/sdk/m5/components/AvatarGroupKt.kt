// Stand-in for the Intercom SDK's AvatarGroup composables (compiled internals the served artifact doesn't
// have): the recomposition entry points of their previews. The components aren't in this build, so
// a recomposition draws nothing.
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer

object AvatarGroupKt {
    @JvmStatic
    fun b(value: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun c(value: Int, composer: Composer, changed: Int): Any = Unit
}
