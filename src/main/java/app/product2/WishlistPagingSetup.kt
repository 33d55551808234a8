/*
 * Builds the paged wishlist stream and publishes it into the view model state. A Pager asks the
 * view model for a data source and caches its pages in viewModelScope. Each page emission is
 * combined with the latest productIdsState list, so ids added to that list are filtered out of the
 * pages shown.
 */
package app.product2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.combine

class WishlistPagingSetup(
    private val viewModel: WishlistViewModel,
) {
    suspend fun setup() {
        val pagingConfig = PagingConfig(
            pageSize = 10,
            prefetchDistance = 4,
            enablePlaceholders = false,
            initialLoadSize = 10,
        )
        // The pager is typed with Any and then cast to ProductState pages.
        @Suppress("UNCHECKED_CAST")
        val upsell = Pager<Any, Any>(
            config = pagingConfig,
        ) {
            viewModel.wishlistDataSource
        }.flow.cachedIn(viewModel.viewModelScope) as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<com.dorravex.model.shared.product.ProductState>>

        // combine re-emits whenever the cached pages or the id list changes.
        val upsell3 = combine(
            upsell,
            viewModel.productIdsState,
        ) { pagingData, wishlistIds ->
            WishlistPagingFilter(pagingData, wishlistIds).filter()
        }

        // Loading ends as soon as the flow is published, before any page has loaded.
        viewModel.uiState.update { it.copy(isLoading = false, items = upsell3) }
    }
}
