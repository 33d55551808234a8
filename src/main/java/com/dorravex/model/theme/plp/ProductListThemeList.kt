/*
 * Describes serializable product-list layout settings: cell spacing, cell theme, an override
 * string, margin, and a column count that defaults to one.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding JSON that lacks a key gives null, or 1 for
 * columnCount.
 */
@Serializable
data class ProductListThemeList(
    @SerialName("cellSpacing")
    val cellSpacing: Int? = null,
    @SerialName("cell")
    val cell: ProductCellTheme? = null,
    @SerialName("cellOverride")
    val cellOverride: String? = null,
    @SerialName("columnCount")
    val columnCount: Int = 1,
    @SerialName("margin")
    val margin: Padding? = null,
)
