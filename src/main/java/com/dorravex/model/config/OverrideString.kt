/*
 * Serializable holder for string overrides read from the "android" field, empty when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverrideString(
    @SerialName("android")
    val android: Map<String, String> = emptyMap()
)
