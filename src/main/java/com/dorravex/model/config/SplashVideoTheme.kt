package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
public data class SplashVideoTheme(
    val video: VideoTheme,
    val displayOnlyOnFirstInstall: Boolean = false,
) {
    /**
     * True only when the video is default and displayOnlyOnFirstInstall is false, which is that
     * flag's default.
     */
    public fun isDefault(): Boolean = video.isDefault() && !displayOnlyOnFirstInstall
}
