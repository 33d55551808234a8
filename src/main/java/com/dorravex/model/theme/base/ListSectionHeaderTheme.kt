/*
 * Serializable list section header theme holding an optional label theme, null when unset.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class ListSectionHeaderTheme(
    val label: LabelTheme? = null
)
