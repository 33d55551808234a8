/*
 * Holds an optional source type and value string; each is null when missing from the input.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VProductRelationsSource(
    @SerialName("type")
    val type: String? = null,
    @SerialName("value")
    val value: String? = null
)
