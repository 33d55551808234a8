/*
 * Serializable review summary where a missing rating becomes 0.0, missing reviews an empty list,
 * and a missing total null.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
data class JudgeMeResponse(
    val averageRating: Double = 0.0,
    val totalReviews: Int? = null,
    val reviews: List<JudgeMeReview> = emptyList()
)
