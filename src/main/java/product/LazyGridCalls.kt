@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call

/**
 * Restart target of lazylist.LazyListSetupLambda (parameter names as its call names them):
 * foundation's internal vertical LazyGrid with the composer passed in. The served foundation
 * (1.7.6) takes no overscroll effect, so its default one is used.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun productLazyRow(
    modifier: Modifier,
    state: LazyGridState,
    lazyItems: LazyGridSlotsProvider,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    scrollState: FlingBehavior,
    flingBehavior: Boolean,
    overscrollEffect: OverscrollEffect,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    content: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.call {
        LazyGrid(
            modifier, state, lazyItems, contentPadding, reverseLayout, true, scrollState, flingBehavior,
            verticalArrangement, horizontalArrangement, content as LazyGridScope.() -> Unit,
        )
    }
}
