/*
 * Deserializes an optional logo URL from the JSON "url" key, defaulting to null.
 */
package com.dorravex.model.theme.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavigationLogo(
    @SerialName("url")
    val url: String? = null
)
