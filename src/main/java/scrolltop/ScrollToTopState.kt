package scrolltop

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls a list back to its first item, animated, in the screen's coroutine [scope]. */
class ScrollToTopState(private val scope: CoroutineScope) {
    fun scrollToTop(listState: LazyListState) {
        scope.launch { listState.animateScrollToItem(0) }
    }
}
