/*
 * Serializable styling for an order's product list: optional title and total-cost labels, with
 * list styling defaulting when absent.
 */
package com.dorravex.model.theme.orders

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import kotlinx.serialization.Serializable

@Serializable
data class OrderProductListTheme(
    val title: LabelTheme? = null,
    val totalCost: LabelTheme? = null,
    val list: ListTheme = ListTheme()
) {
    companion object {
        /**
         * Shared instance holding every default: no labels and default list styling.
         */
        val empty = OrderProductListTheme()
    }
}
