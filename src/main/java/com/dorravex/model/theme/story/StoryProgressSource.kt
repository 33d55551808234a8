/*
 * Selects the story progress source; values serialize as the lowercase names in their SerialName
 * annotations.
 */
package com.dorravex.model.theme.story

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StoryProgressSource {
    @SerialName(value = "default")
    Default,

    @SerialName(value = "template")
    Template,
}
