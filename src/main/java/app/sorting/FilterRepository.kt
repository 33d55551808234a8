package app.sorting

import com.dorravex.model.api.filter.FilterValueId
import config.VennConfig
import filtermodel.BrandItemRef
import filtermodel.FilterGroupItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

internal class FilterRepository(
    val vennConfig: VennConfig,
    val filterTagsRepositoryImpl: CustomTagRepository,
    val endpoint: FilterApi,
    val mapper: FilterMapper
){
    /**
     * Live per-key flows observed by screens, separate from the fetch cache below.
     */
    val filterFlows = mutableMapOf<String, MutableStateFlow<BrandItemRef>>()

    /**
     * Only keys given a flow elsewhere are cached, since FilterGroupsFlow never adds entries.
     */
    val filterGroupCache = mutableMapOf<String, MutableStateFlow<BrandItemRef>>()

    fun publishFilterGroups(key: String, details: BrandItemRef) {
        // A sort order group is put first when none of the groups has one
        var topFilterGroups = when {
            // A default sort group from EMPTY is prepended only when no group already has a
            // SortOrderId value.
            details.groups.any { hasSortOrderFilter(it) } -> details
            else -> {
                val groupsWithSortOrder = details.groups.toMutableList().apply {
                    add(0, BrandItemRef.EMPTY.groups.first())
                }

                BrandItemRef(groupsWithSortOrder)
            }
        }.groups
        .filter { it.filters.isNotEmpty() }
        .sortedBy { filterGroup ->
            val groupId = filterGroup.id

            // Ordering: the group named like VennConfig first, then "actions", then the rest; the
            // stable sort keeps their order.
            when {
                groupId.compareTo(VennConfig::class.java.simpleName, ignoreCase = true) == 0 -> 1
                groupId.compareTo("actions", ignoreCase = true) == 0 -> 2

                else -> Int.MAX_VALUE
            }
        }.let { topFilterGroups ->
            BrandItemRef(topFilterGroups)
        }

        val filterFlows = filterFlows
        // A new flow starts with the published value; the assignment below then updates existing
        // ones.
        if (filterFlows[key] == null) {
            filterFlows[key] = MutableStateFlow(topFilterGroups)
            filterFlows[key]?.value = topFilterGroups
        }

        filterFlows[key]?.value = topFilterGroups
    }

    /** The filter groups of a category (by id) or, with [withSortOrder], of a search query. */
    fun getFilterOptions(filterCollection: String, withSortOrder: Boolean): Flow<BrandItemRef> =
        flow { FilterGroupsFlow(this@FilterRepository, filterCollection, withSortOrder).collect(this) }

    /**
     * Callers may subscribe before any publish, getting a flow that starts at EMPTY.
     */
    fun getFilterFlow(filterCollection: String) = filterFlows.getOrPut(filterCollection) {
        MutableStateFlow(BrandItemRef.EMPTY)
    }

    companion object {
        fun hasSortOrderFilter(group: FilterGroupItem): Boolean = group.filters.any { it.id is FilterValueId.SortOrderId }
    }
}
