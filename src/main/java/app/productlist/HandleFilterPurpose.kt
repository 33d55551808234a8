/*
 * Resolves the list's purpose to a key and starts its page loads. Category and search keys start a
 * new load for every filter set their filter group emits, while any other key loads once with no
 * filters. For category and search keys, the method suspends for as long as the filter flow stays
 * active.
 */
package app.productlist

import app.paging.PagingRequest
import app.productcard.CategoryOpen
import app.productcard.ProductListItem
import app.productcard.SearchOpen
import filtermodel.BrandItemRef
import kotlinx.coroutines.flow.collectLatest

class HandleFilterPurpose(
    private val viewModel: ProductListViewModel,
    private val purpose: ProductListItem,
) {
    suspend operator fun invoke() {
        val key = viewModel.resolveCategory(purpose)
        if (key is CategoryOpen || key is SearchOpen) {
            val categoryId = (key as? CategoryOpen)?.category?.id
            val searchQuery = (key as? SearchOpen)?.query
            // The group id is the category id, else the search query, else an empty string:
            // SearchOpen("red") gives "red".
            val categoryGroupId = categoryId ?: (searchQuery ?: "")
            // Each emitted filter set builds a new PagingRequest and hands it to launchPageLoad,
            // which starts the count and paging coroutines.
            viewModel.filterOptionsService.getFilterFlow(categoryGroupId)
                .collectLatest { filters ->
                    viewModel.launchPageLoad(
                        PagingRequest(
                            pagedProductsHelpers = viewModel.pagedProductsHelpers,
                            productsRepository = viewModel.productsRepository,
                            config = viewModel.vennConfig,
                            sharedPreferences = viewModel.vennSharedPreferences,
                            key = key,
                            appliedFilters = filters,
                            analyticsRepository = viewModel.analyticsRepository
                        )
                    )
                }
        } else {
            // Keys with neither a category nor a query, such as NoBrandKey, have no filter group
            // to read.
            viewModel.launchPageLoad(
                PagingRequest(
                    pagedProductsHelpers = viewModel.pagedProductsHelpers,
                    productsRepository = viewModel.productsRepository,
                    config = viewModel.vennConfig,
                    sharedPreferences = viewModel.vennSharedPreferences,
                    key = key,
                    appliedFilters = BrandItemRef.EMPTY,
                    analyticsRepository = viewModel.analyticsRepository
                )
            )
        }
    }
}
