/*
 * Creates a fresh scroll state starting at arg: a ScrollState for kind 0, a LazyListState for kind
 * 1 and a LazyGridState otherwise, the last two with offset 0.
 */
package app.ui.selection

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.ScrollState as AnimationStep

class ViewFactoryLambda(val arg: Int, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> AnimationStep(arg)
            1 -> androidx.compose.foundation.lazy.LazyListState(arg, 0)
            else -> androidx.compose.foundation.lazy.grid.LazyGridState(arg, 0)
        }
    }
}
