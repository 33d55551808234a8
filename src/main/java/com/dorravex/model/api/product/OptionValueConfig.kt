/*
 * Serializable model of one named option value, with an optional swatch.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to empty strings, and a missing swatch stays null.
 */
@Serializable
data class OptionValueConfig(
    @SerialName("name")
    val name: String = "",
    @SerialName("value")
    val value: String = "",
    @SerialName("swatch")
    val swatch: SwatchConfig? = null,
)
