/*
 * Serializable styling for a wishlist view; list and empty-state sections default to fresh
 * instances, while the other three stay null when absent.
 */
package com.dorravex.model.theme.wishlist

import com.dorravex.model.theme.base.EmptyStateTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.basket.BasketUpsellTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes input that omits any key.
 */
@Serializable
data class WishlistTheme(
    val navigationBar : NavigationBarTheme? = null,
    val list: ListTheme = ListTheme(),
    val emptyState: EmptyStateTheme = EmptyStateTheme(),
    val wishlistUpsell: BasketUpsellTheme? = null,
    val variationTray: String? = null
)
