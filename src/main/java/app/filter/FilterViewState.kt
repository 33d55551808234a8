package app.filter

import app.util.event.AddressCallback
import com.dorravex.model.api.filter.KnownSortOrderId

/** The filter sheet: its groups once loaded, and a one-shot request to close the sheet. */
data class FilterViewState(
    val isLoading: Boolean,
    val filterGroups: List<FilterGroupState>,
    val requestDismiss: AddressCallback<Unit>?,
)

/** One filter group of the sheet; the selected group shows its values. */
data class FilterGroupState(
    val id: String,
    val label: String,
    val valueStates: List<FilterGroupValueState>,
    val isSelected: Boolean,
    val supportsMultiSelection: Boolean,
)

/** What a filter value stands for: one of the fixed sort orders, or another value by its label. */
sealed class FilterValueType

data class SortOrderFilterValue(val id: KnownSortOrderId) : FilterValueType()

data class OtherFilterValue(val label: String) : FilterValueType()

/**
 * One value of a filter group; [id] is the wire value. A sort order value can't be removed from
 * the active filters ([canBeRemoved] false).
 */
data class FilterGroupValueState(
    val filterValueType: FilterValueType,
    val id: String,
    val isSelected: Boolean,
    val canBeRemoved: Boolean,
) {
    fun withSelection(selected: Boolean): FilterGroupValueState = copy(isSelected = selected)
}
