package app.filters

import com.dorravex.model.api.filter.FilterValueId
import com.dorravex.model.api.filter.KnownSortOrderId
import filtermodel.BrandItemRef

/**
 * The chosen non-sort filters as query parameters: group id to its selected values, comma
 * separated (the list's filters hold every value a group offers, the chosen ones selected).
 */
fun filterMap(filters: BrandItemRef): Map<String, String> =
    filters.groups
        .filter { group -> group.filters.any { it.isSelected } && group.filters.none { it.id is FilterValueId.SortOrderId } }
        .associate { group -> group.id to group.filters.filter { it.isSelected }.joinToString(",") { it.id.value() } }

/** The chosen sort order's wire value, the recommended order when none is chosen. */
fun sortOf(filters: BrandItemRef): String {
    val sortOptions = filters.groups.flatMap { it.filters }.filter { it.id is FilterValueId.SortOrderId }
    return (sortOptions.firstOrNull { it.isSelected } ?: sortOptions.firstOrNull())?.id?.value()
        ?: KnownSortOrderId.RECOMMENDED.value
}
