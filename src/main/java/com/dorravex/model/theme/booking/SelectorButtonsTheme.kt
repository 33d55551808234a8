/*
 * Holds label styles for selected and default selector buttons.
 */
package com.dorravex.model.theme.booking

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null through the defaults.
 */
@Serializable
data class SelectorButtonsTheme(
    @SerialName("selected")
    val selected: LabelTheme? = null,
    @SerialName("default")
    val default: LabelTheme? = null
)
