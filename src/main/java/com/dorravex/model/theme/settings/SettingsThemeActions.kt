/*
 * Holds the theme for the settings save action; if the save key is missing, save is null.
 */
package com.dorravex.model.theme.settings

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsThemeActions(
    @SerialName("save")
    val save: LabelTheme? = null
)
