package app.basket3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

// Scrolls the pager to the tab selected in the current view state.
class TabStateCollector(
    private val stateFlow: MutableState<ViewState>,
    private val pager: PagerState
) {
    suspend fun collect() {
        val tab = stateFlow.value.selectedTab
        // With no selected tab, the pager stays on its current page.
        if (tab != null) {
            pager.animateScrollToPage(tab.ordinal)
        }
    }
}
