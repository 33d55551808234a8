/*
 * Describes a product grid layout item read from and written to JSON through
 * kotlinx.serialization. Every setting is optional except the column count, which defaults to 2.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Product Grid
@Serializable
data class VProductGrid(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("productLimit")
    val productLimit: Int? = null,
    @SerialName("categoryId")
    val categoryId: String? = null,
    @SerialName("recommendationType")
    val recommendationType: RecommendationTypes? = null,
    @SerialName("columnCount")
    val columnCount: Int = 2,
    @SerialName("placementId")
    val placementId: String? = null,
    @SerialName("productRelation")
    val productRelation: String? = null,
) : VLayoutItemAttributes() {
    /**
     * Computed once at construction. A missing or null productLimit gives 10, while productLimit
     * 24 gives 24.
     */
    val productLimitDefault: Int = productLimit ?: 10
}
