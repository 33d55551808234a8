/*
 * Holds the serializable styling for the orders screen: a background color, navigation bar, list
 * and empty-state themes, plus optional line-item styling, with defaults filling any missing
 * fields.
 */
package com.dorravex.model.theme.orders

import com.dorravex.model.theme.base.EmptyStateTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key "emptyState" maps to the emptyStateTheme property.
 */
@Serializable
data class OrdersTheme(
    val backgroundColor: String = "#FFFFFF",
    val navigationBar: NavigationBarTheme = NavigationBarTheme(),
    val list: ListTheme = ListTheme(),
    @SerialName("emptyState") val emptyStateTheme: EmptyStateTheme = EmptyStateTheme(),
    val orderLineItems: OrderLineItems? = null
) {
    companion object {
        /**
         * One shared instance built entirely from the constructor defaults.
         */
        val empty = OrdersTheme()
    }
}
