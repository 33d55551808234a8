/*
 * Serializable badge settings: product and customer tag lists, plus an optional discount, label
 * theme and alignment.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when keys are absent.
 */
@Serializable
data class LoyaltyBadge(
    val productTags: List<String> = emptyList(),
    val customerTags: List<String> = emptyList(),
    val discountPercentage: Double? = null,
    val content: LabelTheme? = null,
    val alignment: String? = null
)
