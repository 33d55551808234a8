/*
 * Bundles the optional row, column, margin, background color and border settings into one
 * serializable object.
 */
package com.dorravex.model.theme.plp.super_cell

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyleV2
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each JSON key matches its property name, and every field defaults to null, so an empty JSON
 * object decodes to an all-null Styling.
 */
@Serializable
data class Styling(
    @SerialName("rowStyle")
    val rowStyle: RowStyle? = null,
    @SerialName("columnStyle")
    val columnStyle: ColumnStyle? = null,
    @SerialName("margin")
    val margin: Padding? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyleV2? = null,
)
