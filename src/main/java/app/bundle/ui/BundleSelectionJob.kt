/*
 * Coroutine body that brings the first empty chosen box into view, reading visibility from the
 * LazyListState's current layout info.
 */
package app.bundle.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class BundleSelectionJob(
    private val viewState: BundleViewState,
    private val stateHolder: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    // Scrolls to the first empty box unless it is already visible
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns keys with null values in chosenItems' iteration order; first() throws when every
        // box is filled.
        fun unselectedKeys(): Set<Int> = buildMap {
            viewState.chosenItems.forEach { entry ->
                if (entry.value == null) put(entry.key, entry.value)
            }
        }.keys

        val firstUnselected = unselectedKeys().first()
        val lastVisibleIndex = stateHolder.layoutInfo.visibleItemsInfo.last().index
        // Returns only when the box lies strictly between the first and last visible indices; with
        // 3..8 visible, box 5 stays and box 8 scrolls.
        if (firstUnselected < lastVisibleIndex) {
            if (unselectedKeys().first() > stateHolder.layoutInfo.visibleItemsInfo.first().index) return
        }
        stateHolder.scrollToItem(unselectedKeys().first(), 0)
    }
}
