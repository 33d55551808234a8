/*
 * Holds serializable styling for an appointment view: optional label, link, text and button
 * styles, a list of link configurations and a navigation bar theme.
 */
package com.dorravex.model.theme.booking

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName

/**
 * Every property has a default, so input missing any key still decodes, and the navigation bar
 * theme maps to the "navigationBar" key.
 */
@kotlinx.serialization.Serializable
data class AppointmentTheme(
    val label : LabelTheme? = null,
    val linkTheme: LabelTheme? = null,
    val text : LabelTheme? = null,
    val links : List<LinkConfig> = emptyList(),
    val button : LabelTheme? = null,
    @SerialName("navigationBar")
    val navigationBarTheme : NavigationBarTheme? = null,
)
