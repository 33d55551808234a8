/*
 * Deserializable label themes for a product cell's current price, one per discount state; missing
 * keys stay null.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductCellCurrentPrice(
    @SerialName("discounted")
    val discounted: LabelTheme? = null,
    @SerialName("notDiscounted")
    val notDiscounted: LabelTheme? = null,

    )
