/*
 * Holds the serializable styling for a free-shipping progress element: labels for the earned and
 * not-earned states, an image, a progress indicator and a background colour string.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so input with missing keys still decodes.
 */
@Serializable
data class FreeShippingProgressTheme(
    @SerialName("earnedLabel")
    val earnedLabel: LabelTheme? = null,
    @SerialName("notEarnedLabel")
    val notEarnedLabel: LabelTheme? = null,
    @SerialName("notEarnedValueLabel")
    val notEarnedValueLabel: LabelTheme? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("progressIndicator")
    val progressIndicator: ProgressIndicatorTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor : String = "#00FFFFFF"
)
