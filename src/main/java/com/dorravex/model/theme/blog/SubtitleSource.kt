/*
 * Subtitle source options; only DateAndTag has an explicit serial name.
 */
package com.dorravex.model.theme.blog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubtitleSource {
    @SerialName("dateAndTag")
    DateAndTag,
    Unknown
}
