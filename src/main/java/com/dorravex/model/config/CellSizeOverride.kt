package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a custom cell size.
 * Set a value less than 0 to ignore.
 */
@Serializable
data class CellSizeOverride(
    @SerialName("height")
    val height: Float = -1f,
    @SerialName("width")
    val width: Float = -1f,
) {
    fun overrideBothDimensions(): Boolean {
        return height > 0f && width > 0f
    }

    /**
     * False when both are positive; a zero or negative height means width-only override.
     */
    fun overrideWidth(): Boolean {
        return width > 0f && height <= 0f
    }

}
