/*
 * Serializable display settings for a loyalty points element: optional logo, font, multiplier and
 * colors, with border radius and width defaulting to zero.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.Serializable

/**
 * Fields missing from the serialized input take these defaults, so font and color settings stay
 * null while border sizes become 0.
 */
@Serializable
data class VLoyaltyCalculation(
    val logoImage: String? = null,
    val pointsFontSize: Int? = null,
    val pointsFontType: String? = null,
    val pointsMultiplier: Float? = null,
    val pointsBorderRadius: Int = 0,
    val pointsBorderWidth: Int = 0,
    val pointsFontColor: ColorConfig? = null,
    val pointsBorderColor: ColorConfig? = null,
    val backgroundColor: ColorConfig? = null
) : VLayoutItemAttributes()
