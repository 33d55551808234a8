/*
 * Bundles an option's name, values and per-key ProductVariationState entries; its mutable
 * collections count toward equals and hashCode.
 */
package com.dorravex.model.shared

import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.OptionIdentifier

data class OptionsSelectorItem(
    val optionName: String,
    val optionHexCode: Map<String, String>,
    var optionValues: MutableList<OptionsSelectorItemValue>,
    val optionDisplayDetails: MutableMap<String, ProductVariationState>,
    val optionIdentifier: OptionIdentifier,
)
