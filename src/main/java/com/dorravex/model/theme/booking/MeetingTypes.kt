/*
 * Serializable theme data pairing selected and plain label styles with a list of choices; every
 * field has a default.
 */
package com.dorravex.model.theme.booking

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class MeetingTypes(
    val selectedText: LabelTheme? = null,
    val text: LabelTheme? = null,
    val choices: List<Choice> = emptyList()
)
