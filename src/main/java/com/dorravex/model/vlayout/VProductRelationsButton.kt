/*
 * Holds the look of a product relations button as one kotlinx-serializable value, grouping image,
 * label, swatch size, spacing, border and background settings decoded from JSON.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.FixedSize
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so JSON that lacks any of these keys still
 * decodes, leaving that property null.
 */
@Serializable
data class VProductRelationsButton(
    @SerialName("image") val image: ImageTheme? = null,
    @SerialName("text") val text: LabelTheme? = null,
    @SerialName("swatchColorSize") val swatchColorSize: FixedSize? = null,
    @SerialName("margin") val margin: Padding? = null,
    @SerialName("padding") val padding: Padding? = null,
    @SerialName("borderStyle") val borderStyle: BorderStyle? = null,
    @SerialName("backgroundColor") val backgroundColor: String? = null,
)
