package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Insets of a themed element, in dp, in the order top, right, bottom, left. Every side defaults
 * to 0, so a missing side (or a missing object, through [empty]) adds no space.
 */
@Serializable
data class Padding(
    @SerialName("top")
    val top: Int = 0,
    @SerialName("right")
    val right: Int = 0,
    @SerialName("bottom")
    val bottom: Int = 0,
    @SerialName("left")
    val left: Int = 0,
) {
    companion object {
        val empty = Padding()
    }
}
