package com.dorravex.model.theme.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each default applies only when its key is absent from the JSON. A section that is present is
 * decoded as sent, not merged with these values. Basket defaults hide the image and quantity and
 * turn on discount tags and strikethrough.
 */
@Serializable
data class ProductCellOptionsConfiguration(
    @SerialName("plp")
    val plp: ProductCellOptions = ProductCellOptions(
        showImage = true,
        hideQuantity = false,
        showFavouritesButton = true,
        showPrice = true,
        discountTagEnabled = false,
        strikethroughEnabled = false
    ),
    @SerialName("basket")
    val basket: ProductCellOptions = ProductCellOptions(
        showImage = false,
        hideQuantity = true,
        showFavouritesButton = true,
        showPrice = true,
        discountTagEnabled = true,
        strikethroughEnabled = true
    ),
    @SerialName("wishlist")
    val wishlist: ProductCellOptions = ProductCellOptions(
        showImage = true,
        hideQuantity = false,
        showFavouritesButton = true,
        showPrice = true,
        discountTagEnabled = false,
        strikethroughEnabled = false
    )
)
