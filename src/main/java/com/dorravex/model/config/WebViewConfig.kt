package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration for WebView behavior
 */
@Serializable
data class WebViewConfig(
    @SerialName("interceptCartRequests")
    val interceptCartRequests: Boolean = false,
    @SerialName("deeplinkExclusions")
    val deeplinkExclusions: List<String> = listOf(),
)
