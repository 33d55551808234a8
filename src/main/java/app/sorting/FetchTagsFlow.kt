/*
 * Builds filter groups from the custom tag groups plus a fixed sort group and emits the list once.
 * The sort group always comes first. Attribute groups follow unless includeSortOnly is set, in
 * which case no tags are fetched. Each attribute group is typed MULTIPLE and uses its group title
 * as both id and title.
 */
package app.sorting

import com.dorravex.model.api.filter.FilterGroup
import com.dorravex.model.api.filter.FilterValue
import com.dorravex.model.api.filter.SortBy
import kotlinx.coroutines.flow.FlowCollector

internal class FetchTagsFlow(
    private val repository: FilterRepository,
    private val filterCollection: String,
    private val includeSortOnly: Boolean
)
{
    suspend fun collect(collector: FlowCollector<List<FilterGroup>>) {
        val attributeGroups = when (includeSortOnly) {
            true -> emptyList()
            false -> repository.filterTagsRepositoryImpl
                .fetchCustomTagGroups(filterCollection)
                .map { group ->
                    FilterGroup(
                        id = group.groupTitle,
                        title = group.groupTitle,
                        type = "MULTIPLE",
                        filters = group.tags.map {
                            FilterValue(name = it.baseTitle, value = it.value, isDefault = false)
                        }
                    )
                }
        }

        // The five sort orders become options whose name and value are both the sort id string,
        // and only Recommended is marked as default.
        val sortOrderGroup = listOf(
            SortBy.Recommended,
            SortBy.New,
            SortBy.MostPopular,
            SortBy.PriceLowHigh,
            SortBy.PriceHighLow
        )
            .map { sortBy ->
                FilterValue(
                    name = sortBy.toFilterValueId().value(),
                    value = sortBy.toFilterValueId().value(),
                    isDefault = sortBy == SortBy.Recommended
                )
            }
            .let {
                // The lowercase type "single" is what FilterGroupsFlow maps to single choice, and
                // only single groups keep their default selection there.
                FilterGroup(
                    id = "SortBy",
                    title = "Sort by",
                    type = "single",
                    filters = it
                )
            }

        // With the flag set only the sort group is emitted
        val filterGroups = if (includeSortOnly) {
            listOf(sortOrderGroup)
        } else {
            mutableListOf(sortOrderGroup).apply {
                addAll(attributeGroups)
            }
        }

        collector.emit(filterGroups)
    }
}
