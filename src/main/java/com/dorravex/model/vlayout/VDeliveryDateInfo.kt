/*
 * Describes a delivery-date block's styling: a background colour, an image and three label themes,
 * each optional and null by default, as a serializable VLayoutItemAttributes subtype.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In a polymorphic context over VLayoutItemAttributes, this name is the class discriminator value
 * that selects this type.
 */
@SerialName("VDeliveryDateInfo")
@Serializable
data class VDeliveryDateInfo(
    @SerialName("backgroundColor") val backgroundColor: ColorConfig? = null,
    @SerialName("image") val image: ImageTheme? = null,
    @SerialName("infoLabel") val infoLabel: LabelTheme? = null,
    @SerialName("titleLabel") val titleLabel: LabelTheme? = null,
    @SerialName("titleValueLabel") val titleValueLabel: LabelTheme? = null
) : VLayoutItemAttributes()
