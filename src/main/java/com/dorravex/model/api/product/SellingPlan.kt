package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A subscription plan a variation can be bought with. requiresSellingPlan marks a variation that
 * can only be bought on a plan.
 */
@Serializable
data class SellingPlan(
    @SerialName("id")
    val id: String = "",
    @SerialName("name")
    val name: String? = null,
    @SerialName("options")
    val options: List<SellingPlanOption> = emptyList(),
    @SerialName("priceAdjustments")
    val priceAdjustments: List<PriceAdjustment> = emptyList(),
    @SerialName("requiresSellingPlan")
    val requiresSellingPlan: Boolean? = null,
)
