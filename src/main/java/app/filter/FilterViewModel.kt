/*
 * Holds the editable state of a filter sheet and moves it between the repository and the screen.
 * setCategory streams a category's option groups, merged with the currently published selection,
 * into stateFlow. Taps then edit that state through selectGroup and toggleGroupValue. applyFilters
 * turns the selected values back into groups and publishes them for the same category. The private
 * categoryId set by setCategory is shared by loadFilters and applyFilters, so setCategory is
 * expected to run first, and both apply and dismiss end by posting a dismissal request in the
 * state.
 */
package app.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.event.AddressCallback
import filtermodel.BrandItemRef
import filtermodel.FilterGroupItem
import filtermodel.FilterOption
import filtermodel.FilterType
import app.sorting.FilterRepository
import com.dorravex.model.api.filter.FilterValueId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class FilterViewModel internal constructor(
    private val filterOptionsRepositoryImpl: FilterRepository,
    private val selectedFiltersMapper: SelectedFiltersMapper,
    private val stateMapper: FilterStateMapper
) : ViewModel() {

    /**
     * Starts as loading with no groups; the first combined emission in setCategory clears the
     * loading flag and fills the groups.
     */
    internal val stateFlow = MutableStateFlow(FilterViewState(true, emptyList(), null))
    // Exposed immutable flow.
    val state: StateFlow<FilterViewState> = stateFlow

    fun setCategory(categoryId: String?, filterCollection: String?, isRefresh: Boolean) {
        // The category id wins when both are given; if both are null nothing is loaded and
        // categoryId keeps its previous value.
        val id = categoryId ?: filterCollection
        if (id != null) {
            this.categoryId = id

            try {
                viewModelScope.launch(Dispatchers.IO) {
                    // combine emits again whenever either flow emits, so every change to the
                    // options or to the published selection rebuilds all groups and replaces the
                    // groups held in the state.
                    combine(
                        filterOptionsRepositoryImpl.getFilterOptions(id, filterCollection != null),
                        filterOptionsRepositoryImpl.getFilterFlow(id)
                    ) { filterOptions, selectedFilters ->
                        val indexedFilters = if (!isRefresh) {
                            // groupBy counts distinct group ids, so groups [venn_sort_order,
                            // venn_sort_order] keep the sort order, while [venn_sort_order, price]
                            // drop it; a refresh skips this step.
                            val groupedOptions = filterOptions.groups.groupBy { it.id }

                            // The sort order group is only kept when there is a single group.
                            if (groupedOptions.size == 1) {
                                filterOptions.groups
                            } else {
                                filterOptions.groups.filterNot { it.id == "venn_sort_order" }
                            }
                        } else {
                            // On refresh every group is kept, the sort order group included.
                            filterOptions.groups
                        }

                        // Only the first group (index 0) starts selected, so the sheet opens on
                        // it.
                        indexedFilters.mapIndexed { index, option ->
                            FilterGroupState(
                                id = option.id,
                                label = option.name,
                                valueStates = option.filters.map { value ->
                                    FilterGroupValueState(
                                        filterValueType = when (val id = value.id) {
                                            is FilterValueId.Other -> OtherFilterValue(value.name)
                                            is FilterValueId.SortOrderId -> SortOrderFilterValue(id.id)
                                        },
                                        id = value.id.value(),
                                        isSelected = selectedFilters.groups.firstOrNull {
                                            it.id == option.id
                                        }?.let {
                                            // When the published selection has this group, a value
                                            // is selected only if it is selected there with the
                                            // same id string; the option's own isSelected applies
                                            // only when the group is absent. E.g. a published
                                            // price group with "low" selected gives "low" true and
                                            // "high" false, even if the option marks "high".
                                            it.filters.any { fv -> fv.isSelected && fv.id.value() == value.id.value() }
                                        } ?: value.isSelected,
                                        canBeRemoved = option.id != "venn_sort_order"
                                    )
                                },
                                isSelected = index == 0,
                                supportsMultiSelection = option.type == FilterType.MULTI
                            )
                        }
                    }.collect { filterGroups ->
                        // Loaded: the sheets show the groups in place of their loading indicator.
                        stateFlow.update { it.copy(isLoading = false, filterGroups = filterGroups) }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "FilterViewModel:setCategoryId())")
            }
        }
    }

    fun loadFilters() {
        // Collects the selection published for the current categoryId (an empty string before
        // setCategory) and hands each emission to stateMapper.map; stateFlow is not changed here.
        viewModelScope.launch {
            filterOptionsRepositoryImpl
                .getFilterFlow(categoryId)
                .collect { selectedFilters ->
                    stateMapper.map(selectedFilters)
                }
        }
    }

    fun selectGroup(groupState: FilterGroupState) {
        stateFlow.update { state ->
            val updated = state.filterGroups.map {
                // Matched by id, so a stale groupState copy still selects the right group; every
                // other group is unselected.
                it.copy(isSelected = groupState.id == it.id)
            }
            state.copy(filterGroups = updated)
        }
    }

    fun toggleGroupValue(
        groupState: FilterGroupState,
        groupValueState: FilterGroupValueState
    ) {
        // The tapped value flips and the others keep their selection only in a multi-select group.
        // In a single-select group with A selected, tapping B gives B on and A off; tapping B
        // again leaves nothing selected.
        val valueStates = groupState.valueStates.map {
            if (it.id == groupValueState.id) {
                it.withSelection(!it.isSelected)
            } else {
                val shouldSelect = it.isSelected && groupState.supportsMultiSelection
                it.withSelection(shouldSelect)
            }
        }
        // Built from the groupState passed in, not the one held in stateFlow, so the stored group
        // with this id is replaced wholesale by this copy.
        val updated = groupState.copy(
            valueStates = valueStates
        )
        stateFlow.update { state ->
            state.copy(filterGroups = state.filterGroups.map {
                if (it.id == updated.id) {
                    updated
                } else {
                    it
                }
            })
        }
    }

    /**
     * Publishes the selected values of every group as the list's chosen filters (the flow that
     * [setCategory] reads its selections from), keyed by the category the sheet was opened for.
     */
    fun applyFilters() {
        // Every group is published, those with nothing selected as an empty filter list. Each kept
        // value is marked selected, and a sort order value takes its id's value as its name.
        val selected = stateFlow.value.filterGroups.map { group ->
            FilterGroupItem(
                id = group.id,
                name = group.label,
                type = if (group.supportsMultiSelection) FilterType.MULTI else FilterType.SINGLE,
                filters = group.valueStates.filter { it.isSelected }.map { value ->
                    when (val valueType = value.filterValueType) {
                        is SortOrderFilterValue -> FilterOption(valueType.id.value, FilterValueId.SortOrderId(valueType.id), true)
                        is OtherFilterValue -> FilterOption(valueType.label, FilterValueId.Other(value.id), true)
                    }
                }
            )
        }
        // Keyed by the categoryId last set by setCategory, the same key setCategory passes to
        // getFilterFlow.
        filterOptionsRepositoryImpl.publishFilterGroups(categoryId, BrandItemRef(selected))
    }

    /** The filter screens' group tap: that group becomes the selected one. */
    fun onGroupClicked(groupState: FilterGroupState) = selectGroup(groupState)

    /** The filter screens' value tap: the value is toggled within its group. */
    fun onFilterValueClicked(groupState: FilterGroupState, groupValueState: FilterGroupValueState) =
        toggleGroupValue(groupState, groupValueState)

    /** Publishes the selection, then asks the screen to close. */
    fun onApplyClicked() {
        applyFilters()
        clearState()
    }

    /** Unselects every value that can be removed; the sort order keeps its choice. */
    fun onClearClicked() {
        stateFlow.update { state ->
            state.copy(filterGroups = state.filterGroups.map { group ->
                group.copy(valueStates = group.valueStates.map {
                    // Only values of the venn_sort_order group have canBeRemoved false, so they
                    // keep their selection.
                    if (it.canBeRemoved) it.withSelection(false) else it
                })
            })
        }
    }

    /** Closing the screen without applying keeps the published filters as they were. */
    fun onFiltersDismiss() = clearState()

    fun clearState() {
        // Groups and the loading flag stay as they are; each call only stores a newly created
        // AddressCallback in requestDismiss.
        stateFlow.update {
            it.copy(requestDismiss = AddressCallback(Unit))
        }
    }

    /**
     * Stays empty until setCategory receives a non-null id; loadFilters and applyFilters use
     * whatever it holds.
     */
    private var categoryId = ""
}
