package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

/**
 * A dropdown: the field showing the selection and the label of each entry of the open list.
 */
@Serializable
data class DropdownTheme(
    val selectedField: LabelTheme? = null,
    val label: LabelTheme? = null,
    /** The open list's look (its background colour). */
    val list: LabelTheme = LabelTheme(),
)
