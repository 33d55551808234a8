/*
 * Serializable badge data: an optional slot map plus dynamic overrides keyed by string.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so absent keys still decode.
 */
@Serializable
data class ProductBadges(
    @SerialName("slots")
    val slots: BadgeSlotMap? = null,
    @SerialName("dynamicBadges")
    val dynamicBadges: Map<String, BadgeOverride>? = null
)
