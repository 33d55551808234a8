/*
 * Serializable settings for how story progress is shown; every field has a default, so any may be
 * left out of serialized input.
 */
package com.dorravex.model.theme.story

import kotlinx.serialization.Serializable

@Serializable
data class StoryProgressOptions(
    val progressSeparator: String? = null,
    val showLeadingZeros: Boolean = true,
    val showProgressLabel: Boolean? = false,
    val source: StoryProgressSource? = StoryProgressSource.Default,
    val template: String? = null,
)
