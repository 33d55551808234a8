/*
 * Maps the lowercase JSON strings image, video and unknown onto these three constants.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MediaType {
    @SerialName("image")
    IMAGE,
    @SerialName("video")
    VIDEO,
    @SerialName("unknown")
    UNKNOWN
}
