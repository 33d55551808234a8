/*
 * Serializable styling for the active filters stack, nesting an ActiveFilterTheme alongside its
 * own border and bottom spacer.
 */
package com.dorravex.model.theme.filter

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ListSeparatorTheme
import kotlinx.serialization.Serializable

@Serializable
data class ActiveFiltersStackTheme(
    val horizontalSpacing: Int = 8,
    val backgroundColor: String? = null,
    val activeFilter: ActiveFilterTheme? = null,
    val borderStyle: BorderStyle? = null,
    val bottomSpacer: ListSeparatorTheme? = null
)
