/*
 * Tells whether content is serialized as "plain" text or "html".
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContentType {
    @SerialName("plain")
    Plain,

    @SerialName("html")
    Html,
}
