/*
 * Serializable photo-grid layout attributes; the recommendation type is null when the input omits
 * it.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.RecommendationTypes
import kotlinx.serialization.Serializable

@Serializable
data class VProductPhotoGrid(
    val recommendationType: RecommendationTypes? = null
) : VLayoutItemAttributes()
