/*
 * Holds optional label themes for the selected, unselected and out-of-stock swatch states.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON missing a state still decodes.
 */
@Serializable
data class HexColorSwatch(
    @SerialName("selectedSwatch")
    val selectedSwatch: LabelTheme? = null,
    @SerialName("unselectedSwatch")
    val unselectedSwatch: LabelTheme? = null,
    @SerialName("outOfStockSwatch")
    val outOfStockSwatch: LabelTheme? = null
)
