/*
 * Feeds each search count that the paging request emits into the list's state, and suspends for as
 * long as counts keep coming.
 */
package app.productlist

import app.paging.PagingRequest
import kotlinx.coroutines.flow.collectLatest

class ApplySearchUpdate(
    private val request: PagingRequest,
    private val viewModel: ProductListViewModel,
) {
    suspend operator fun invoke() {
        request.searchCounts
            .collectLatest { UpdateSearchState(viewModel).invoke(it) }
    }
}
