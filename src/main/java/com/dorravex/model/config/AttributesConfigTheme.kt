package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Theme of the dropdown variation selector: its title and the selected value.
 */
@Serializable
data class AttributesConfigTheme(
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("value")
    val value: LabelTheme? = null,
)
