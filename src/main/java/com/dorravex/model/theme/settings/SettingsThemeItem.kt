/*
 * Describes the theme for one settings row: its padding, its label text, its value text and its
 * menu list, each read from the JSON key of the same name.
 */
package com.dorravex.model.theme.settings

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsThemeItem(
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("label")
    val label: LabelTheme,
    @SerialName("value")
    val value: LabelTheme,
    @SerialName("menu")
    val menu: ListTheme
)
