/*
 * Holds the styling of a shop link as a kotlinx-serializable value: cell spacing, padding, an
 * optional height or height multiplier, and optional title and image themes.
 */
package com.dorravex.model.theme.shop

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to the defaults: zero spacing, empty padding, null elsewhere.
 */
@Serializable
data class ShopLinkTheme(
    @SerialName("cellSpacing")
    val cellSpacing: Int = 0,
    @SerialName("heightMultiplier")
    val heightMultiplier: Float? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("height")
    val height: Float? = null,
    @SerialName("image")
    val image: ImageTheme? = null
)
