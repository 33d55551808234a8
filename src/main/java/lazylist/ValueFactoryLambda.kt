/*
 * Two-argument lambda chosen by mode. Mode 0 returns a one-cell grid span, and any other mode
 * returns a grid state's first visible index and scroll offset.
 */
package lazylist

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState as A_2
import kotlin.jvm.internal.Lambda

class ValueFactoryLambda(arity: Int, private val mode: Int) : Lambda<Any>(arity),
    Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        if (mode == 0) {
            return GridItemSpan(1)
        }

        // The first argument is ignored; the second must be a LazyGridState.
        val state = p2 as A_2
        return arrayOf(
            state.firstVisibleItemIndex,
            state.firstVisibleItemScrollOffset
        ).asList()
    }

    companion object {
        @JvmField
        val longFactory: ValueFactoryLambda = ValueFactoryLambda(2, 0)

        @JvmField
        val sizeFactory: ValueFactoryLambda = ValueFactoryLambda(2, 1)
    }
}
