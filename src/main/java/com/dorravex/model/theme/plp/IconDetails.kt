/*
 * Groups optional, serializable icon settings: a label theme, a Float weight and a quantity picker
 * theme. Each is null when its key is absent.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IconDetails(
    @SerialName("theme")
    val theme: LabelTheme? = null,
    @SerialName("weight")
    val weight: Float? = null,
    @SerialName("quantityPickerTheme")
    val quantityPickerTheme: QuantityPickerTheme? = null,
)
