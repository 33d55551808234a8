/*
 * Serializable theme data whose video background defaults to an empty string, not null.
 */
package com.dorravex.model.theme.podcast

import kotlinx.serialization.Serializable

@Serializable
data class PodcastTheme(
    val videoBackground: String? = ""
)
