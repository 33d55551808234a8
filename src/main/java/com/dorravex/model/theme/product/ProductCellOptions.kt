/*
 * Holds the display switches, keys and price alignment for one product cell as an immutable value;
 * every Boolean defaults to false except isQuantityNumberClickEnabled and fillMaxWidth, which
 * default to true.
 */
package com.dorravex.model.theme.product

import com.dorravex.model.theme.base.LabelAlignment
import kotlinx.serialization.Serializable

/**
 * When decoding, absent fields take these defaults; inPreview nests a second set of options of the
 * same type and is null unless given.
 */
@Serializable
data class ProductCellOptions(
    val isAddToBasketEnabled: Boolean = false,
    val isQuantityPickerEnabled: Boolean = false,
    val isAddToWishlistEnabled: Boolean = false,
    val isRemoveWishlistEnabled: Boolean = false,
    val isTagsEnabled: Boolean = false,
    val isVariationNameVisible: Boolean = false,
    val isPreOrderSummaryVisible: Boolean = false,
    val isRemoveCartButtonEnabled: Boolean = false,
    val isSwipeImageEnabled: Boolean = false,
    val isTrackingEnabled: Boolean = false,
    val variationOptionKey: String? = null,
    val variationMetafieldKey: String? = null,
    val priceAlignment: LabelAlignment = LabelAlignment.Start,
    val isQuantityNumberClickEnabled: Boolean = true,
    val inPreview: ProductCellOptions? = null,
    val dynamicLabelKey: String? = null,
    val fillMaxWidth: Boolean = true,
    /** Whether a cell's image part draws the product image (the list cells set it for their image). */
    val isImageEnabled: Boolean = false,
)
