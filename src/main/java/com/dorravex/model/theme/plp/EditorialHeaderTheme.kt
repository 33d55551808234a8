package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Label themes for the text slots of the editorial header: name, subtitle, count and body.
 */
@Serializable
data class EditorialHeaderTheme(
    @SerialName("name")
    val name: LabelTheme? = null,
    @SerialName("subtitle")
    val subtitle: LabelTheme? = null,
    @SerialName("count")
    val count: LabelTheme? = null,
    @SerialName("body")
    val body: LabelTheme? = null,
)
