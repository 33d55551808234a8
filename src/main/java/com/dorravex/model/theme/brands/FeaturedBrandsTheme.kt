/*
 * Groups the styling for a featured-brands section: background colour, header and title labels,
 * the nested list theme and height.
 */
package com.dorravex.model.theme.brands

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key missing from the input decodes as that setting left
 * unset.
 */
@Serializable
data class FeaturedBrandsTheme(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("header")
    val header: LabelTheme? = null,
    @SerialName("list")
    val list: FeaturedBrandsListTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("height")
    val height: Int? = null
)
