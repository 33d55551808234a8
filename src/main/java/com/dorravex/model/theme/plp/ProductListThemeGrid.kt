/*
 * Serializable grid layout settings for a product list, where every field is nullable and falls
 * back to a default when its key is absent.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent columnCount decodes to 2 and an absent elevation to 0; every other absent key becomes
 * null.
 */
@Serializable
data class ProductListThemeGrid(
    @SerialName("cellSpacing")
    val cellSpacing: Int? = null,
    @SerialName("columnCount")
    val columnCount: Int? = 2,
    @SerialName("cell")
    val cell: ProductCellTheme? = null,
    @SerialName("cellOverride")
    val cellOverride: String? = null,
    @SerialName("elevation")
    val elevation: Int? = 0,
    @SerialName("margin")
    val margin: Padding? = null
)
