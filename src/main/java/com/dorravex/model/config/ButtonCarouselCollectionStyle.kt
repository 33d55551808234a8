/*
 * Enumerates button carousel styles by serialized name; the names mix casing styles, so input must
 * match each one exactly.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ButtonCarouselCollectionStyle {
    @SerialName("text")
    TEXT,

    @SerialName("image")
    IMAGE,

    @SerialName("brand_image")
    BRAND_IMAGE,

    @SerialName("imageAndText")
    IMAGE_AND_TEXT
}
