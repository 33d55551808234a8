/*
 * Optional label and image styling for a featured brand; missing keys decode to null.
 */
package com.dorravex.model.theme.brands

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme

/**
 * The JSON keys label and image map to labelTheme and imageTheme.
 */
@Serializable
data class FeaturedBrandTheme(
    @SerialName("label") val labelTheme: LabelTheme? = null,
    @SerialName("image") val imageTheme: ImageTheme? = null
)
