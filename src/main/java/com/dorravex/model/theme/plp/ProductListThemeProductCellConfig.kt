/*
 * Holds product-cell display switches for a product list theme, decoded from serialized data; the
 * first five flags stay null when absent, while the last four become false.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductListThemeProductCellConfig(
    @SerialName("isAddToBasketEnabled")
    val isAddToBasketEnabled: Boolean? = null,
    @SerialName("isQuantityPickerEnabled")
    val isQuantityPickerEnabled: Boolean? = null,
    @SerialName("isTagsEnabled")
    val isTagsEnabled: Boolean? = null,
    @SerialName("isAddToWishlistEnabled")
    val isAddToWishlistEnabled: Boolean? = null,
    @SerialName("isPriceDisplayed")
    val isPriceDisplayed: Boolean? = null,
    @SerialName("isVariationNameVisible")
    val isVariationNameVisible: Boolean = false,
    @SerialName("isPreOrderSummaryVisible")
    val isPreOrderSummaryVisible: Boolean = false,
    @SerialName("isRemoveCartButtonEnabled")
    val isRemoveCartButtonEnabled: Boolean = false,
    @SerialName("isSwipeImageEnabled")
    val isSwipeImageEnabled: Boolean = false,
)
