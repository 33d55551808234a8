/*
 * Writes a new search count into the list state and keeps the current query;
 * MutableStateFlow.update applies the change atomically.
 */
package app.productlist

import kotlinx.coroutines.flow.update

class UpdateSearchState(private val viewModel: ProductListViewModel) {
    suspend operator fun invoke(searchCount: String) {
        viewModel.initialState.update {
            // Without a non-empty query the state is returned unchanged, so the count is dropped.
            if (it.searchContent != null && it.searchContent.searchQuery?.isNotEmpty() == true) {
                it.copy(
                    searchContent = SearchPLPContent(
                        searchCount = searchCount,
                        searchQuery = it.searchContent.searchQuery
                    )
                )
            } else {
                it
            }
        }
    }
}
