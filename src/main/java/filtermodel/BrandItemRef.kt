package filtermodel

import com.dorravex.model.api.filter.FilterValueId
import com.dorravex.model.api.filter.KnownSortOrderId

/** Whether a filter group takes one value (sort order) or several. */
enum class FilterType { SINGLE, MULTI }

/** One value of a filter group; [id] is what is sent to the server. */
data class FilterOption(
    val name: String,
    val id: FilterValueId,
    val isSelected: Boolean,
)

/** A filter group as the product list shows it. */
data class FilterGroupItem(
    val id: String,
    val name: String,
    val type: FilterType,
    val filters: List<FilterOption>,
)

/**
 * The filter groups of a product list (or the selection made from them). [EMPTY] holds only the
 * default sort group, so a list with nothing chosen still sorts by the recommended order.
 */
data class BrandItemRef(val groups: List<FilterGroupItem>) {
    companion object {
        val EMPTY = BrandItemRef(
            listOf(
                FilterGroupItem(
                    id = "SortBy",
                    name = "Sort by",
                    type = FilterType.SINGLE,
                    filters = listOf(
                        FilterOption(
                            name = KnownSortOrderId.RECOMMENDED.value,
                            id = FilterValueId.SortOrderId(KnownSortOrderId.RECOMMENDED),
                            isSelected = true,
                        )
                    ),
                )
            )
        )
    }
}
