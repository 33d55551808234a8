/*
 * Serializable style data with two optional colors and two sizing values.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take defaults: null colors, indicatorWidth 1 (an explicit null stays null),
 * widthPercentage 1f.
 */
@Serializable
data class ProgressStyle(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("indicatorWidth")
    val indicatorWidth: Int? = 1,
    @SerialName("progressColor")
    val progressColor: ColorConfig? = null,
    @SerialName("widthPercentage")
    val widthPercentage: Float = 1f
)
