/*
 * Holds the styling and behaviour settings for a recommended product shown in the basket, decoded
 * with kotlinx.serialization from nested label, image, border and padding themes.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys still decode: all become null except
 * hideOnProductInBasket, which becomes true. An explicit null for that key still yields null.
 */
@Serializable
data class BasketRecommendedProduct(
    val backgroundImage: ImageTheme? = null,
    val addToBagButton: LabelTheme? = null,
    val border: BorderStyle? = null,
    val buttonWidthRatio: Float? = null,
    val discountedPrice: LabelTheme? = null,
    val image: ImageTheme? = null,
    val innerPadding: Padding? = null,
    val nonDiscountedPrice: LabelTheme? = null,
    val originalPrice: LabelTheme? = null,
    val productId: String? = null,
    val productTitle: LabelTheme? = null,
    val saleTitle: LabelTheme? = null,
    val variantId: String? = null,
    val spacing: Float? = null,
    val hideOnProductInBasket: Boolean? = true,
    val productInBasketLimit: Int? = null,
    val autoAdd: Boolean? = null,
    val removeOnBasketEmpty: Boolean? = null,
)
