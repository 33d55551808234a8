/*
 * Feeds product pages from the paging request into the view model's search state, mapping each
 * backend product to screen state.
 */
package app.productlist

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import app.paging.PagingRequest
import kotlinx.coroutines.flow.mapLatest

/**
 * Builds the product pager, caches its flow in the view model scope and hands every
 * mapped page set to the view model.
 */
open class ProductPagingLoader(
    private val viewModel: ProductListViewModel,
    private val repository: PagingRequest
) {
    open suspend operator fun invoke() {

        // Pages of 10 load, the next is fetched 4 items from the end, and beyond 32 held items
        // older pages are dropped.
        val pager =
            Pager(
                config =
                    PagingConfig(
                        pageSize = 10,
                        prefetchDistance = 4,
                        initialLoadSize = 10,
                        maxSize = 32,
                    ),
                pagingSourceFactory = { repository.load() },
            )

            // mapLatest drops a mapping still pending when newer paging data arrives.
            val flow = pager.flow.cachedIn(viewModel.viewModelScope).mapLatest { pagingData ->
                pagingData.map { backendProduct ->
                    viewModel.productStateMapper.buildProductState(backendProduct) as Any
                }
            }

            // Keeps invoke suspended while the pager emits; each set overwrites the search state.
            flow.collect { pagingData ->
                viewModel.searchState.value = pagingData
            }


    }
}
