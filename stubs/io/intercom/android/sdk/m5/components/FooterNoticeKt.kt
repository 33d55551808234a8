// Stand-in for the Intercom SDK's FooterNotice composables (compiled internals the served artifact doesn't
// have): the recomposition entry points of their previews. The components aren't in this build, so
// a recomposition draws nothing.
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer

object FooterNoticeKt {
    @JvmStatic
    fun d(value: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun e(value: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun f(value: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun h(value: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun i(value: Int, composer: Composer, changed: Int): Any = Unit
}
