/*
 * Serializable settings for one product-cell tag and its icon.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each field has a default, so absent keys still decode; the icon uses the key "image".
 */
@Serializable
data class ProductCellTagConfigV2(
    val title: String = "",
    val tag: String? = null,
    val type: String = "",
    val labelStyle: LabelTheme? = null,
    @SerialName("image")
    val imageTheme: ProductCellTagIconConfig? = null
)
