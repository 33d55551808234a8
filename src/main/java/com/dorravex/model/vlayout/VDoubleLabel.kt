/*
 * Serializable layout item with a background colour string, two VLoyaltyPointsCalculator labels
 * and a height, all nullable and defaulting to null so decoded input may omit any key.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VDoubleLabel(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("firstLabel")
    val firstLabel: VLoyaltyPointsCalculator? = null,
    @SerialName("secondLabel")
    val secondLabel: VLoyaltyPointsCalculator? = null,
    @SerialName("height")
    val height: Int? = null,
) : VLayoutItemAttributes()
