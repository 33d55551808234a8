/*
 * Holds the basket screen's styling as one serializable data class, grouping the navigation bar,
 * header and footer bars, list, trailing text, empty state, upsell and recommended-product themes,
 * each read from its own named key.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.EmptyStateTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the input leaves a nullable section null, but list and emptyState fall back
 * to default-constructed themes, so those two are never null after decoding.
 */
@Serializable
data class BasketTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("footer")
    val footer: BasketInfoBarTheme? = null,
    @SerialName("header")
    val header: BasketInfoBarTheme? = null,
    @SerialName("list")
    val list: ListTheme = ListTheme(),
    @SerialName("additionalEndText")
    val additionalEndText: LabelTheme? = null,
    @SerialName("emptyState")
    val emptyState: EmptyStateTheme = EmptyStateTheme(),
    @SerialName("basketUpsell")
    val basketUpsell: BasketUpsellTheme? = null,
    @SerialName("basketRecommendedProduct")
    val basketRecommendedProduct: BasketRecommendedProduct? = null,
    @SerialName("basketRecommendedProducts")
    val basketRecommendedProducts: List<BasketRecommendedProduct>? = null,
)
