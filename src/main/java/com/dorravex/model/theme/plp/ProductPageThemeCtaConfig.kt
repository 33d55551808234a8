/*
 * Holds a product page theme's call-to-action settings, decoded by kotlinx.serialization under the
 * listed key names. Every property has a default, so a missing key yields null, or false for
 * addToWishlist. Nested themes such as LabelTheme and QuantityPickerTheme use their own
 * serializers.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName pins the wire key, so a Kotlin property can be renamed without changing the
 * expected JSON key.
 */
@Serializable
data class ProductPageThemeCtaConfig(
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("addToBasket")
    val addToBasket: LabelTheme? = null,
    @SerialName("buyNow")
    val buyNow: LabelTheme? = null,
    @SerialName("addToWishlist")
    val addToWishlist: Boolean = false,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("quantityPicker")
    val quantityPicker: QuantityPickerTheme? = null,
    @SerialName("wishlist")
    val wishlist: LabelTheme? = null,
    @SerialName("share")
    val share: LabelTheme? = null,
    @SerialName("preOrder")
    val preOrder: LabelTheme? = null,
    @SerialName("preOrderMetafield")
    val preOrderMetafield: String? = null,
    @SerialName("notifyMe")
    val notifyMe: LabelTheme? = null,
    @SerialName("comingSoon")
    val comingSoon: LabelTheme? = null,
    @SerialName("notificationOptions")
    val notificationOptions: NotificationOptions? = null
)
