/*
 * Holds, as serializable data, the style settings of a layout item: three label themes, an image
 * theme, padding, background and foreground colors, and a border style. Each property is nullable
 * and defaults to null, so input that lacks a key decodes with that property null.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name sets the type's serialized name, so renaming the Kotlin class leaves
 * encoded data unchanged.
 */
@Serializable
@SerialName("VLoyaltyNextTierRequirements")
data class VLoyaltyNextTierRequirements(
    @SerialName("label")
    val label: LabelTheme? = null,
    @SerialName("pointsValueLabel")
    val pointsValueLabel: LabelTheme? = null,
    @SerialName("tierValueLabel")
    val tierValueLabel: LabelTheme? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("foregroundColor")
    val foregroundColor: ColorConfig? = null
) : VLayoutItemAttributes()
