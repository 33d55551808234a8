/*
 * Styling for an order line's detail view, decoded with kotlinx.serialization. Every property is
 * nullable and defaults to null, so any key missing from the input leaves that property null.
 */
package com.dorravex.model.theme.orders

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderLineItemsDetail(
    @SerialName("etaTVLabel")
    val etaTVLabel: OrderLineLabelTheme? = null,
    @SerialName("statusImage")
    val statusImage: ImageTheme? = null,
    @SerialName("statusLabel")
    val statusLabel: LabelTheme? = null,
    @SerialName("statusTitleLabel")
    val statusTitleLabel: LabelTheme? = null,
    @SerialName("shipmentLabel")
    val shipmentLabel: LabelTheme? = null,
    @SerialName("trackOrderButton")
    val trackOrderButton: LabelTheme? = null,
    @SerialName("progressBarImage")
    val progressBarImage: ImageTheme? = null
)
