/*
 * Holds an optional image URL and optional link for a start-screen image, and any key missing from
 * the input decodes as null.
 */
package com.dorravex.model.theme.startscreen

import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartScreenThemeImage(
    @SerialName("url")
    val url: String? = null,
    @SerialName("link")
    val link: LinkConfig? = null
)
