/*
 * Collects the order screen's theme parts into one serializable value; every field has a default,
 * so fields missing from the input fall back to it when decoded.
 */
package com.dorravex.model.theme.orders

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.Serializable
import unnamed.OrderFooterTheme
import unnamed.OrderFooterThemeSerializer

/**
 * The footer is encoded through its own serializer and stays null when absent.
 */
@Serializable
data class OrderTheme(
    val navigationBar: NavigationBarTheme = NavigationBarTheme(),
    val header: OrderHeaderTheme = OrderHeaderTheme(),
    val productList: OrderProductListTheme = OrderProductListTheme(),
    @Serializable(with = OrderFooterThemeSerializer::class)
    val footer: OrderFooterTheme? = null,
    val displayHeader: Boolean = true
) {
    companion object {
        /**
         * Shared all-default instance: header shown, no footer.
         */
        val empty = OrderTheme()
    }
}
