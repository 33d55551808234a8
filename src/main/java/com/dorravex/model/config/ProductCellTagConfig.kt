/*
 * Carries the colours, border, font, padding, corner radius, text and image URL of a product cell
 * tag, read and written by kotlinx.serialization under keys that match the property names.
 */
package com.dorravex.model.config

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still decodes; title and type fall back
 * to an empty string and the rest to null. Padding and paddingV2 may both be set, and nothing here
 * chooses between them.
 */
@Serializable
data class ProductCellTagConfig(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("borderColor")
    val borderColor: ColorConfig? = null,
    @SerialName("borderWidth")
    val borderWidth: Int? = null,
    @SerialName("fontColor")
    val fontColor: ColorConfig? = null,
    @SerialName("fontSize")
    val fontSize: Int? = null,
    @SerialName("fontType")
    val fontType: FontType? = null,
    @SerialName("padding")
    val padding: Int? = null,
    @SerialName("paddingV2")
    val paddingV2: Padding? = null,
    @SerialName("title")
    val title: String = "",
    @SerialName("tag")
    val tag: String? = null,
    @SerialName("imageUrl")
    val imageUrl: String? = null,
    @SerialName("type")
    val type: String = "",
    @SerialName("cornerRadius")
    val cornerRadius: Int? = null,
)
