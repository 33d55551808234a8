/*
 * Pairs an unselected button theme with a link LabelTheme; either stays null when absent from
 * input.
 */
package com.dorravex.model.theme.homepage

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class ConciergeButtonThemes(
    val unselected: ConciergeButtonTheme? = null,
    val links: LabelTheme? = null
)
