package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines which product data is used to render relation items.
 */
@Serializable
enum class VProductRelationsDisplaySource {
    /**
     * The serialized names here are the wire values, so renaming them breaks decoding of stored
     * layouts.
     */
    @SerialName("text") Text,

    @SerialName("image") Image,

    /**
     * Uses the relation's hex color for swatches.
     */
    @SerialName("swatchHexColor") SwatchHexColor,
}
