/*
 * Serializable config wrapping one points count, which falls back to zero when the key is missing.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TierCheckoutPoints(
    @SerialName("points")
    val points: Int = 0,
)
