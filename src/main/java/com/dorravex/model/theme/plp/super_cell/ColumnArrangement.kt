/*
 * Four arrangement values for a column, each matched to its lowercase serial name when encoding
 * and decoding.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ColumnArrangement {
    @SerialName("top") Top,
    @SerialName("bottom") Bottom,
    @SerialName("center") Center,
    @SerialName("evenly") Evenly
}
