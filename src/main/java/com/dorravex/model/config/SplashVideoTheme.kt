package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
public data class SplashVideoTheme(
    val video: VideoTheme,
    val displayOnlyOnFirstInstall: Boolean = false,
) {
    /**
     * True only when the video is default and displayOnlyOnFirstInstall is true, though that flag
     * defaults to false.
     */
    public fun isDefault(): Boolean = video.isDefault() && displayOnlyOnFirstInstall
}
