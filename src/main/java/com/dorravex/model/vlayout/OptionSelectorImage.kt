/*
 * Groups three optional swatch images for an option selector, one per state: selected, unselected
 * and out of stock.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so JSON missing any of these keys still decodes, and callers must
 * handle absent images.
 */
@Serializable
data class OptionSelectorImage constructor(
    @SerialName("selectedSwatchImage")
    val selectedSwatchImage: ImageTheme? = null,
    @SerialName("unselectedSwatchImage")
    val unselectedSwatchImage: ImageTheme? = null,
    @SerialName("outOfStockSwatchImage")
    val outOfStockSwatchImage: ImageTheme? = null,
)
