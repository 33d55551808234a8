/*
 * Pairs a badge source with an optional string value. Either JSON key may be absent, leaving null.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BadgeSourceConfig(
    @SerialName("source")
    val source: BadgeSource? = null,
    @SerialName("value")
    val value: String? = null,
)
