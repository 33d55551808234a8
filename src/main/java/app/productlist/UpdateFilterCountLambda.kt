/*
 * Rewrites the filter count and the filters-applied flag in the view model's initialState from a
 * filter selection, retrying until its compare-and-set succeeds.
 */
package app.productlist

import filtermodel.BrandItemRef

class UpdateFilterCountLambda(private val viewModel: ProductListViewModel) {
    suspend operator fun invoke(selectedFilters: BrandItemRef) = with(viewModel) {
        val stateFlow = initialState
        do {
            val value = stateFlow.value
            // Example: groups SortBy and Brand give a count of 1; any selection other than EMPTY
            // sets the flag, even one holding only SortBy.
            val newFiltersApplied = selectedFilters != BrandItemRef.EMPTY
            // The sort selection is not counted as a filter.
            val countedFilters = selectedFilters.groups.filter { brandItem ->
                brandItem.id != "SortBy"
            }
            val newFilterCount = countedFilters.size
        } while (
            !stateFlow.compareAndSet(
                expect = value,
                update = value.copy(
                    filterCount = newFilterCount,
                    hasFiltersApplied = newFiltersApplied,
                )
            )
        )
    }
}
