package app.filter

import com.dorravex.model.api.filter.FilterValueId
import filtermodel.BrandItemRef
import filtermodel.FilterType

/** Turns the stored filter selection of a list into the sheet's group states (none selected). */
class StateMapper {
    fun map(selectedFilters: BrandItemRef): List<FilterGroupState> =
        selectedFilters.groups.map { group ->
            FilterGroupState(
                id = group.id,
                label = group.name,
                valueStates = group.filters.map { value ->
                    FilterGroupValueState(
                        filterValueType = when (val id = value.id) {
                            is FilterValueId.Other -> OtherFilterValue(value.name)
                            is FilterValueId.SortOrderId -> SortOrderFilterValue(id.id)
                        },
                        id = value.id.value(),
                        isSelected = value.isSelected,
                        canBeRemoved = group.id != "venn_sort_order",
                    )
                },
                isSelected = false,
                supportsMultiSelection = group.type == FilterType.MULTI,
            )
        }
}
