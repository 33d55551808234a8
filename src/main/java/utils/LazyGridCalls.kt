package utils

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call

/**
 * Restart target of lazylist.LazyListContentLambda (parameter names as its call names them):
 * foundation's LazyVerticalGrid, not reversed, with the composer passed in. The served
 * foundation (1.7.6) takes no overscroll effect, so its default one is used.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun renderScrollableColumn(
    state: GridCells,
    modifier: Modifier,
    itemsProvider: LazyGridState,
    paddingValues: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    scrollState: FlingBehavior,
    reverseLayout: Boolean,
    overscrollEffect: OverscrollEffect,
    keyFactory: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    composer.call {
        LazyVerticalGrid(
            state, modifier, itemsProvider, paddingValues, false, verticalArrangement, horizontalArrangement,
            scrollState, reverseLayout, keyFactory as LazyGridScope.() -> Unit,
        )
    }
}

/**
 * Restart target of lazylist.SwitchingLazyListLambda's mode 0 (parameter names as its call names
 * them): the same LazyVerticalGrid as renderScrollableColumn, without an overscroll effect.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun renderVerticalScrollColumn(
    state: GridCells,
    modifier: Modifier,
    itemsProvider: LazyGridState,
    paddingValues: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    scrollState: FlingBehavior,
    reverseLayout: Boolean,
    content: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    composer.call {
        LazyVerticalGrid(
            state, modifier, itemsProvider, paddingValues, false, verticalArrangement, horizontalArrangement,
            scrollState, reverseLayout, content as LazyGridScope.() -> Unit,
        )
    }
}
