/*
 * Groups the optional styling for a filters view into one serializable value, nesting per-part
 * theme objects beside plain color strings.
 */
package com.dorravex.model.theme.filter

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ListTheme
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that leaves out any of them, and each
 * missing field stays null.
 */
@Serializable
data class FiltersTheme(
    val border: BorderStyle? = null,
    val activeFiltersStack: ActiveFiltersStackTheme? = null,
    val buttons: FiltersButtonsTheme? = null,
    val detailList: ListTheme? = null,
    val masterList: ListTheme? = null,
    val navigationBar: FiltersNavigationBarTheme? = null,
    val separatorColor: String? = null,
    val backgroundColor: String? = null
)
