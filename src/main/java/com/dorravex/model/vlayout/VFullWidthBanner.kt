/*
 * Describes a full-width banner read from JSON by kotlinx.serialization: background and font
 * colours, title text and its styling, padding and an optional link.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys decode to null, or to 0 for padding, instead of
 * failing.
 */
@Serializable
data class VFullWidthBanner(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("capitalised")
    val capitalised: Boolean? = null,
    @SerialName("fontColor")
    val fontColor: ColorConfig? = null,
    @SerialName("fontSize")
    val fontSize: Int? = null,
    @SerialName("fontType")
    val fontType: String? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("link")
    val link: LinkConfig? = null,
) : VLayoutItemAttributes()
