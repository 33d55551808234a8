package app.tabbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * update retries the lambda on concurrent changes, so buildItems may run more than once.
 */
class UpdateViewStateCoroutine(val tabBarViewModel: TabBarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = tabBarViewModel
        // Rebuilds the tab bar items; the basket and wishlist counts are kept.
        viewModel.uiState.update { it.copy(tabBarItems = viewModel.buildItems(viewModel)) }
    }
}
