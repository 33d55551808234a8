/*
 * Describes a button carousel's theme, decoded with kotlinx.serialization: labels, spacing,
 * colour, section titles, collection style and items.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.config.ButtonCarouselCollectionStyle
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

/**
 * titleLabel and tagLabel have no defaults, so decoding fails if either is missing; any other
 * field may be omitted and takes its default.
 */
@Serializable
data class VButtonCarousel(
    val imageLabel: LabelTheme? = null,
    val cellSpacing: Int? = null,
    val collectionsCarouselStyle: ButtonCarouselCollectionStyle = ButtonCarouselCollectionStyle.TEXT,
    val titleLabel: LabelTheme,
    val tagLabel: LabelTheme,
    val backgroundColor: String? = null,
    val searchesTitle: String? = null,
    val collectionsTitle: String? = null,
    val data: List<VButtonCarouselData> = listOf()
)
