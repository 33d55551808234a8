package com.dorravex.model.theme.orders

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order page header: the status line and the delivery address.
 */
@Serializable
data class OrderHeaderTheme(
    @SerialName("orderStatus")
    val orderStatus: LabelTheme? = null,
    @SerialName("deliveryAddress")
    val deliveryAddress: LabelTheme? = null,
)
