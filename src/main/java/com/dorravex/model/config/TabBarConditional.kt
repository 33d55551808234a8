/*
 * Decodes an optional integer threshold and conditional string, each null when absent from input.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TabBarConditional(
    @SerialName("threshold")
    val threshold: Int? = null,
    @SerialName("conditional")
    val conditional: String? = null
)
