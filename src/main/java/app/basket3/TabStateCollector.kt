package app.basket3

import V.K_2
import V.e_2
import n0.Z_2

// Scrolls the pager to the tab selected in the current view state.
class TabStateCollector(
    private val stateFlow: Z_2<ViewState>,
    private val pager: e_2
) {
    suspend fun collect() {
        val tab = stateFlow.value.selectedTab
        // With no selected tab, the pager stays on its current page.
        if (tab != null) {
            K_2.s(pager, tab.page)
        }
    }
}
