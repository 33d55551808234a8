/*
 * Holds the serializable settings for one animated button.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class AnimatedCtaButton(
    var button: LabelTheme? = null,
    val type: AnimateCtaButtonType,
    val width: Double? = null,
)
