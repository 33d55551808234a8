/*
 * Identifies a filter value either by a known sort order or by any other free string, and gives
 * both cases a common string form.
 */
package com.dorravex.model.api.filter

sealed class FilterValueId {
    data class SortOrderId(val id: KnownSortOrderId) : FilterValueId()
    data class Other(val id: String) : FilterValueId()

    /**
     * SortOrderId(NEW) gives "NEW", and Other("abc") gives "abc".
     */
    fun value(): String =
        when (val filterValueId = this) {
            is SortOrderId -> filterValueId.id.value
            is Other -> filterValueId.id
        }
}
