/*
 * Serializable style for the filter apply and reset buttons, with JSON keys matching the property
 * names.
 */
package com.dorravex.model.theme.filter

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key decodes and leaves it null.
 */
@Serializable
data class FiltersButtonsTheme(
    @SerialName("apply")
    val apply: LabelTheme? = null,
    @SerialName("reset")
    val reset: LabelTheme? = null,
    @SerialName("resetButtonWidthRatio")
    val resetButtonWidthRatio: Float? = null,
    @SerialName("spacing")
    val spacing: Float? = null,
)
