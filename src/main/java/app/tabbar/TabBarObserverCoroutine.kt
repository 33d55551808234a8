/*
 * Keeps the tab bar's wishlist count current. It turns the repository's LiveData of wishlist items
 * into a flow and writes each list's size into the view model's uiState.
 */
package app.tabbar

import androidx.lifecycle.asFlow
import app.flow.collect.WishlistRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class TabBarObserverCoroutine(val tabBarViewModel: TabBarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = tabBarViewModel
        (viewModel.wishlistRepository as WishlistRepository).wishlistItemsFlow.asFlow()
            .collectLatest { items -> viewModel.uiState.update { it.copy(wishListCount = items.size) } }
    }
}
