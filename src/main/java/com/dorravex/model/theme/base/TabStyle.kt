/*
 * Serializable style record; missing indicatorColor or indicatorHeight decodes to null, but label
 * is never null, defaulting to LabelTheme().
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TabStyle(
    @SerialName("indicatorColor") val indicatorColor: String? = null,
    @SerialName("indicatorHeight") val indicatorHeight: Int? = null,
    @SerialName("label") val label: LabelTheme = LabelTheme()
)
