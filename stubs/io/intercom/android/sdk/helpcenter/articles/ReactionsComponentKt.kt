// Stand-in for the Intercom SDK's article reactions composables (compiled internals the served
// artifact doesn't have): the recomposition entry points of their previews and the reaction click
// lambdas. The reactions aren't in this build, so a recomposition draws nothing and a reaction
// isn't sent.
package io.intercom.android.sdk.helpcenter.articles

import androidx.compose.runtime.Composer

object ReactionsComponentKt {
    @JvmStatic
    fun c(value: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun d(value: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun f(value: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun b(onReaction: () -> Any?): Any = Unit

    @JvmStatic
    fun e(onReaction: () -> Any?): Any = Unit

    @JvmStatic
    fun g(onReaction: () -> Any?): Any = Unit
}
