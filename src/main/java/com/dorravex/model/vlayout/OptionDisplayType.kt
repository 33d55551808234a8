package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How the values of one option are drawn: as text, as colour swatches or as image swatches.
 */
@Serializable
enum class OptionDisplayType {
    @SerialName("text")
    Text,
    @SerialName("swatchHexColor")
    SwatchHexColor,
    @SerialName("swatchImage")
    SwatchImage,
}
