/*
 * Holds the serializable settings of a loyalty points calculator layout item: an optional image,
 * title-value label and padding.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name identifies this type in encoded data, and each key missing from the input
 * decodes to null.
 */
@SerialName("VLoyaltyPointsCalculator")
@Serializable
data class VLoyaltyPointsCalculator(
    @SerialName("image") val image: ImageTheme? = null,
    @SerialName("titleValueLabel") val titleValueLabel: TitleValueLabel? = null,
    @SerialName("padding") val padding: Padding? = null
) : VLayoutItemAttributes()
