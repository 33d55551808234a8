package app.product2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.update
import Pe.CombinedFlow

class WishlistPagingSetup(
    private val viewModel: WishlistViewModel,
) {
    suspend fun setup() {
        // Pages of 10 with no placeholders; the next page is requested when 4 items remain before
        // the end.
        val pagingConfig = PagingConfig(
            pageSize = 10,
            prefetchDistance = 4,
            enablePlaceholders = false,
            initialLoadSize = 10,
        )
        val upsell = Pager(
            config = pagingConfig,
        ) {
            viewModel.wishlistDataSource
        }.flow.cachedIn(viewModel.viewModelScope)

        // Re-filters the cached pages each time the id list changes, so added or removed products
        // drop out without a reload.
        val upsell3 = CombinedFlow(
            upsell,
            viewModel.productIdsState,
        ) { pagingData, wishlistIds ->
            WishlistPagingFilter(pagingData, wishlistIds).filter()
        }

        // Loading ends once the flow is in place, before any page has loaded.
        viewModel.uiState.update { it.copy(isLoading = false, upsell = upsell3) }
    }
}
