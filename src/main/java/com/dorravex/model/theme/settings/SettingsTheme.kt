/*
 * Holds the look of a settings view as one serializable value: its navigation bar, background
 * colour and image, padding, header image, a theme for each entry, actions and the order of
 * sections.
 */
package com.dorravex.model.theme.settings

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills in any missing key. An explicit null for layout
 * decodes to null rather than the default five-entry order, so readers must handle both cases.
 */
@Serializable
data class SettingsTheme(
    val navigationBar: NavigationBarTheme? = null,
    val backgroundColor: String = "#00FFFFFF",
    val padding: Padding = Padding.empty,
    val headerImage: ImageTheme? = null,
    val language: SettingsThemeItem? = null,
    val currency: SettingsThemeItem? = null,
    @SerialName("country") val country: SettingsThemeItem? = null,
    @SerialName("city") val city: SettingsThemeItem? = null,
    @SerialName("cloneStore") val cloneStore: SettingsThemeItem? = null,
    val actions: SettingsThemeActions? = null,
    val defaultValueBackgroundColor: ColorConfig? = null,
    val layout: List<SettingsLayout>? = listOf(
        SettingsLayout.Language,
        SettingsLayout.Currency,
        SettingsLayout.Location,
        SettingsLayout.Country,
        SettingsLayout.CloneStore
    ),
    val countrySeparator: String = " / ",
    val backgroundImage: ImageTheme? = null
)
