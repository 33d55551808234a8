/*
 * Describes colors and sizing for a progress indicator as a serializable data class whose
 * properties are all optional.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so keys missing from the serialized input decode as null.
 */
@Serializable
data class ProgressIndicatorTheme(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("progressColor")
    val progressColor: ColorConfig? = null,
    @SerialName("indicatorWidth")
    val indicatorWidth: Float? = null,
    @SerialName("widthPercentage")
    val widthPercentage: Float? = null,
    @SerialName("completedProgressColor")
    val completedProgressColor: ColorConfig? = null,
)
