package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A full-screen video of the splash, start, onboarding or store-password screen.
 */
@Serializable
data class VideoTheme(
    @SerialName("url")
    val url: String? = null,
    @SerialName("shouldLoop")
    val shouldLoop: Boolean = false,
) {
    /**
     * True when nothing was configured, i.e. the theme equals the one an empty object decodes to.
     */
    fun isDefault(): Boolean = this == VideoTheme()
}
