/*
 * Describes a row's alignment, arrangement and spacing as a serializable data class decoded from
 * JSON.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be absent.
 */
@Serializable
data class RowStyle(
    @SerialName("verticalAlignment")
    val verticalAlignment: RowAlignment? = null,
    @SerialName("horizontalArrangement")
    val horizontalArrangement: RowArrangement? = null,
    @SerialName("spacing")
    val spacing: Float? = null,
)
