/*
 * Serializable price paired with selling-plan and variant IDs, all optional and null by default.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
data class CheapestSellingPlan(
    val price: Price? = null,
    val sellingPlanId: String? = null,
    val variantId: String? = null,
)
