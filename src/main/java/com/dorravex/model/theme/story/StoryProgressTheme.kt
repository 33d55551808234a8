/*
 * Serializable look of a story progress bar: hex color strings, a background opacity, and optional
 * label theme and progress options.
 */
package com.dorravex.model.theme.story

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class StoryProgressTheme(
    val backgroundColor: String = "#BEBEBE",
    val backgroundOpacity: Float = 0.0f,
    val progressColor: String = "#FFFFFF",
    val label: LabelTheme? = null,
    val options: StoryProgressOptions? = null,
)
