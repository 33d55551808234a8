/*
 * Serializable pair of optional widgetId and env strings, each null when missing from input.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxvoTecConfig(
    @SerialName("widgetId")
    val widgetId: String? = null,
    @SerialName("env")
    val env: String? = null,
)
