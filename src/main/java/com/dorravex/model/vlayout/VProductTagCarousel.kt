/*
 * Serializable layout item for a product-tag carousel, extending VLayoutItemAttributes.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field may be missing from the input: tags then default to an empty list, and the rest to
 * null.
 */
@Serializable
data class VProductTagCarousel(
    @SerialName("tags")
    val tags: List<VProductTagData> = emptyList(),
    @SerialName("spacing")
    val spacing: Float? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("tagTheme")
    val tagTheme: VProductTagTheme? = null,
    @SerialName("widthMultiplier")
    val widthMultiplier: Float? = null,
) : VLayoutItemAttributes()
