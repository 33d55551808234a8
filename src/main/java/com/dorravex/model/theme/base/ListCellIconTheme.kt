package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized via kotlinx; absent JSON keys take these defaults, so the default background is fully
 * transparent white and alignment defaults to End.
 */
@Serializable
data class ListCellIconTheme(
    val padding: Padding = Padding.empty,
// Background color
    val backgroundColor: String? = "#00FFFFFF",
// Border style
    @SerialName("borderStyle") val border: BorderStyle = BorderStyle.empty,
// Name of the icon we show
    val name: String? = null,
// Alignment of the icon
    val alignment: LabelAlignment? = LabelAlignment.End,
// Color of the icon
    val color: String? = null,
// Icon size
    val size: SizeStyle? = null,
)
