/*
 * Produces one collection's filter groups as a BrandItemRef and returns the cached value when it
 * is not EMPTY. Otherwise a config flag picks FetchFiltersFlow or FetchTagsFlow. The first list
 * emitted is mapped to filter items, written back to the cache and emitted.
 */
package app.sorting

import app.di.ConfigManager
import com.dorravex.model.api.filter.FilterGroup
import com.dorravex.model.api.filter.FilterValueId
import com.dorravex.model.api.filter.KnownSortOrderId
import filtermodel.BrandItemRef
import filtermodel.FilterGroupItem
import filtermodel.FilterOption
import filtermodel.FilterType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.Locale

internal class FilterGroupsFlow(
    private val repository: FilterRepository,
    private val filterCollection: String,
    private val withSortOrder: Boolean
)
{
    suspend fun collect(collector: FlowCollector<BrandItemRef>) {
        // A non-empty cached value is emitted as is
        val cachedGroup = repository.filterGroupCache[filterCollection]?.let { flow -> flow.first() }
        val existing = cachedGroup.takeIf { it != BrandItemRef.EMPTY }
        if (existing != null) {
            collector.emit(existing)
            return
        }

        // A missing or false flag selects the tag-based path. The cast throws if the config is not
        // a ConfigManager.
        val useFiltersV2 = (repository.vennConfig as ConfigManager).infoConfig.useFiltersV2 == true
        val filterGroups = if (useFiltersV2) {
            flow<List<FilterGroup>> { FetchFiltersFlow(repository, filterCollection, withSortOrder).collect(this) }
        } else {
            flow<List<FilterGroup>> { FetchTagsFlow(repository, filterCollection, withSortOrder).collect(this) }
        }
            .first()

        val filterGroupItems = filterGroups.map { group ->
            FilterGroupItem(
                id = group.id,
                name = group.title,
                type = when (group.type.lowercase(Locale.UK)) {
                    "single" -> FilterType.SINGLE
                    else ->  FilterType.MULTI
                },
                filters = group.filters.map {
                    // A value matching a known sort order id, ignoring case, becomes SortOrderId,
                    // which is what hasSortOrderFilter checks for; any other value becomes Other.
                    // Only single-type groups turn isDefault into a selection.
                    FilterOption(
                        name = it.name,
                        id = KnownSortOrderId.entries
                            .find { option -> option.value.equals(it.value, ignoreCase = true) }
                            ?.let(FilterValueId::SortOrderId)
                            ?: FilterValueId.Other(it.value),
                        isSelected = if (group.type.lowercase(Locale.UK) == "single") it.isDefault else false
                    )
                }
            )
        }

        val filterGroupDetails =  BrandItemRef(filterGroupItems)
        // The cache is written only when an entry for this collection already exists; otherwise
        // the result is emitted without being stored.
        repository.filterGroupCache[filterCollection]?.value = filterGroupDetails

        collector.emit(filterGroupDetails)
    }
}
