/*
 * Loads filter groups from the filters endpoint and emits them once. With withSortOrder set, the
 * collection string goes as the search query, otherwise as the category id.
 */
package app.sorting

import com.dorravex.model.api.filter.FilterGroup
import kotlinx.coroutines.flow.FlowCollector

internal class FetchFiltersFlow(
    private val repository: FilterRepository,
    private val filterCollection: String,
    private val withSortOrder: Boolean
)
{
    suspend fun collect(collector: FlowCollector<List<FilterGroup>>) {
        val filterGroups = repository.endpoint.getFilters(
            categoryId = if (withSortOrder) null else filterCollection,
            query = if (withSortOrder) filterCollection else null
        )

        collector.emit(filterGroups)
    }
}
