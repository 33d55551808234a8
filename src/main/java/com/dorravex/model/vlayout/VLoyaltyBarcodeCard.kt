/*
 * Holds serializable styling for a loyalty barcode card layout item: optional themes for its
 * background, border and labels, plus a barcode height ratio.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to null, or 1.0f for the ratio; under
 * polymorphic serialization this name is the type discriminator.
 */
@SerialName("VLoyaltyBarcodeCard")
@Serializable
data class VLoyaltyBarcodeCard(
    @SerialName("backgroundImage")
    val backgroundImage: ImageTheme? = null,
    @SerialName("barcodeHeightRatio")
    val barcodeHeightRatio: Float = 1.0f,
    @SerialName("border")
    val border: BorderStyle? = null,
    @SerialName("idTitleLabel")
    val idTitleLabel: LabelTheme? = null,
    @SerialName("idValueLabel")
    val idValueLabel: LabelTheme? = null,
    @SerialName("pointsTitleLabel")
    val pointsTitleLabel: LabelTheme? = null,
    @SerialName("pointsValueLabel")
    val pointsValueLabel: LabelTheme? = null
) : VLayoutItemAttributes()
