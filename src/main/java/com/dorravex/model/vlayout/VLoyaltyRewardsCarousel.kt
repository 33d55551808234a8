/*
 * Holds the serializable settings of a loyalty rewards carousel layout item: an optional image
 * theme and reward cell theme.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.loyalty.LoyaltyRewardCell
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name that marks this type in encoded data; absent keys decode to null.
 */
@SerialName("VLoyaltyRewardsCarousel")
@Serializable
data class VLoyaltyRewardsCarousel(
    @SerialName("imageSize") val imageSize: ImageTheme? = null,
    @SerialName("loyaltyRewardCell") val loyaltyRewardCell: LoyaltyRewardCell? = null,
) : VLayoutItemAttributes()
