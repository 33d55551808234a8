/*
 * Holds optional styling for a favourite-brands section, decoded with kotlinx.serialization;
 * omitted keys stay null.
 */
package com.dorravex.model.theme.brands

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme

/**
 * The image property maps to the JSON key placeholderImage, not image.
 */
@Serializable
data class FavouriteBrandsTheme(
    val backgroundColor: String? = null,
    val header: LabelTheme? = null,
    val list: ListTheme? = null,
    @SerialName("placeholderImage") val image: ImageTheme? = null,
    val title: LabelTheme? = null,
    val height: Int? = null
)
