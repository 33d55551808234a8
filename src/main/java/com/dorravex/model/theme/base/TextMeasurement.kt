/*
 * Holds an optional text sample, null when the input omits it.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TextMeasurement(
    @SerialName("textSample")
    val textSample: String? = null
)
