package app.tabbar

import basket.BasketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * collectLatest drops the handling of an older basket count when a newer one arrives.
 */
class ConfigLoadCoroutine(val tabBarViewModel: TabBarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if basketRepository is not a BasketRepository.
        val viewModel = tabBarViewModel
        (viewModel.basketRepository as BasketRepository).observeBasketCount().collectLatest { count ->
            viewModel.uiState.update { it.copy(basketCount = count) }
        }
    }
}
