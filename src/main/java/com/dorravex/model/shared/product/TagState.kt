/*
 * Pairs a tag's type and label text with optional label and icon theming.
 */
package com.dorravex.model.shared.product

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductCellTagIconConfig

data class TagState(
    val type: String,
    val label: String,
    val theme: LabelTheme?,
    val iconTheme: ProductCellTagIconConfig?,
)
