/*
 * Serializable data giving the points the next tier requires, plus that tier's optional name and
 * link.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the input omits a field, decoding uses its default: 0 points, or null for the name and link.
 */
@Serializable
data class TierPointsRequirements(
    @SerialName("nextTierPoints")
    val nextTierPoints: Int = 0,
    @SerialName("nextTierName")
    val nextTierName: String? = null,
    @SerialName("link")
    val link: LinkConfig? = null
)
