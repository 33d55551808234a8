/*
 * Holds the styling options for a related-products grid layout item, decoded by
 * kotlinx.serialization under keys that match the property names. Missing keys decode to null,
 * except padding, which falls back to Padding.empty.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No range checks exist on maxItemsInRow or seeMoreLimit, so zero or negative values decode
 * unchanged.
 */
@Serializable
data class VRelatedProductsGrid(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("alignment")
    val alignment: String? = null,
    @SerialName("maxItemsInRow")
    val maxItemsInRow: Int? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("productImage")
    val productImage: ImageTheme? = null,
    @SerialName("selectedBorder")
    val selectedBorder: BorderStyle? = null,
    @SerialName("seeMoreLimit")
    val seeMoreLimit: Int? = null,
    @SerialName("seeMoreButton")
    val seeMoreButton: LabelTheme? = null,
) : VLayoutItemAttributes()
