/*
 * Lazy-layout interval that exposes a per-index key function and content-type function, and keeps
 * a content function and a composable lambda.
 */
package lazylist

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval as ItemSpec
import androidx.compose.runtime.internal.ComposableLambda as b_2

class KeyedItemSpec(
    override val key: ((Int) -> Any)?,
    private val content: Function2<Any?, Any?, Any?>,
    override val type: (Int) -> Any?,
    private val saveableState: b_2,
) : ItemSpec {
}
