/*
 * Serializable style for the filter screen's navigation bar, covering its title, cancel button and
 * background color.
 */
package com.dorravex.model.theme.filter

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is optional, and backgroundColor is held as text, not parsed here.
 */
@Serializable
data class FiltersNavigationBarTheme(
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("cancelButton")
    val cancelButton: LabelTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
)
