package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Theme payload for a product tag component.
 *
 * - [titleLabel]       label theme for the tag title.
 * - [valueLabel]       label theme for the tag value.
 * - [imageHeightRatio] image height relative to its width, defaults to 1.
 * - [backgroundColor]  background color.
 * - [borderStyle]      border style.
 * - [padding]          inner padding.
 */
@Serializable
data class VProductTagTheme(
    @SerialName("titleLabel")
    val titleLabel: LabelTheme? = null,
    @SerialName("valueLabel")
    val valueLabel: LabelTheme? = null,
    @SerialName("imageHeightRatio")
    val imageHeightRatio: Float = 1f,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("padding")
    val padding: Padding? = null,
)
