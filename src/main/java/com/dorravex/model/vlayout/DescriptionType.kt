/*
 * Lists the five formats a description can declare; each constant matches the lowercase serial
 * name above it.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DescriptionType {
    @SerialName("markdown")
    MARKDOWN,

    @SerialName("plain")
    PLAIN,

    @SerialName("html")
    HTML,

    @SerialName("webview")
    WEBVIEW,

    @SerialName("url")
    URL
}
