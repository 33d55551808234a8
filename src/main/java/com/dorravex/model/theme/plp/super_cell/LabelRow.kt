/*
 * A deserializable label row holding its label details and styling, each null when absent.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LabelRow(
    @SerialName("row")
    val row: List<LabelDetails>? = null,
    @SerialName("styling")
    val styling: Styling? = null
)
