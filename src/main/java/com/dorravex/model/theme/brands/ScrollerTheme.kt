/*
 * Holds the serializable style settings for a scroller: separate label styles for its header, its
 * characters and the selected character, plus orientation, visibility and spacing.
 */
package com.dorravex.model.theme.brands

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input decodes to null, or to 0 for
 * charactersSpacing.
 */
@Serializable
data class ScrollerTheme(
    @SerialName("orientation")
    val orientation: String? = null,
    @SerialName("header")
    val header: LabelTheme? = null,
    @SerialName("charactersStyle")
    val charactersStyle: LabelTheme? = null,
    @SerialName("isHidden")
    val isHidden: Boolean? = null,
    @SerialName("selectedCharacterStyle")
    val selectedCharacterStyle: LabelTheme? = null,
    @SerialName("charactersSpacing")
    val charactersSpacing: Int = 0
)
