/*
 * Deserializes three optional LabelTheme values from the keys button, outOfStockButton and
 * selectedButton, each null when its key is absent.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickAddVariation(
    @SerialName("button")
    val button: LabelTheme? = null,
    @SerialName("outOfStockButton")
    val outOfStockButton: LabelTheme? = null,
    @SerialName("selectedButton")
    val selectedButton: LabelTheme? = null,
)
