/*
 * Holds a column's layout settings, read from JSON keys of the same names, each left null when
 * absent.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so kotlinx.serialization treats each key as optional and
 * decodes even an empty object.
 */
@Serializable
data class ColumnStyle(
    @SerialName("horizontalAlignment")
    val horizontalAlignment: ColumnAlignment? = null,
    @SerialName("verticalArrangement")
    val verticalArrangement: ColumnArrangement? = null,
    @SerialName("spacing")
    val spacing: Float? = null
)
