/*
 * Serializable model of one named option, with its list of values and its list of hex codes.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode to the empty defaults.
 */
@Serializable
data class OptionConfig(
    @SerialName("name")
    val name: String = "",
    @SerialName("values")
    val values: List<String> = emptyList(),
    @SerialName("hexCodes")
    val hexCodes: List<String> = emptyList(),
)
