/*
 * Pre-start payload; splashImageUrl defaults to null when the JSON omits it.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppPreStartResponse(
    @SerialName("splashImageUrl")
    val splashImageUrl: String? = null,
)
