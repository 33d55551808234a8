package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where an item sits in a row; items sort in this order.
 */
@Serializable
enum class HorizontalAlignment {
    @SerialName("left")
    Left,
    @SerialName("center")
    Center,
    @SerialName("right")
    Right,
}
