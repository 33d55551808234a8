/*
 * Describes padding, cell spacing and optional image styling for a featured-brands list, decoded
 * from serialized data.
 */
package com.dorravex.model.theme.brands

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to its default: Padding.empty, zero spacing or a null image.
 */
@Serializable
data class FeaturedBrandsListTheme(
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("cellSpacing")
    val cellSpacing: Int = 0,
    @SerialName("image")
    val image: ImageTheme? = null
)
