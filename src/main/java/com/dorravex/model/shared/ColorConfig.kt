/*
 * Colour stored under serial name "hex", with optional opacity defaulting to null.
 */
package com.dorravex.model.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ColorConfig(
    @SerialName("hex")
    val color: String = "",
    val opacity: Float? = null
)
