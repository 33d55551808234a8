package com.dorravex.model.theme.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each default applies only when its key is absent from the JSON. A section that is present is
 * decoded as sent, not merged with these values. Basket defaults hide the quantity picker and
 * turn on tags.
 */
@Serializable
data class ProductCellOptionsConfiguration(
    @SerialName("plp")
    val plp: ProductCellOptions = ProductCellOptions(
        isQuantityPickerEnabled = true,
        isAddToWishlistEnabled = true,
        isTagsEnabled = false
    ),
    @SerialName("basket")
    val basket: ProductCellOptions = ProductCellOptions(
        isQuantityPickerEnabled = false,
        isAddToWishlistEnabled = true,
        isTagsEnabled = true
    ),
    @SerialName("wishlist")
    val wishlist: ProductCellOptions = ProductCellOptions(
        isQuantityPickerEnabled = true,
        isAddToWishlistEnabled = true,
        isTagsEnabled = false
    )
)
