/*
 * Serializable theme for an order footer, holding per-row label styles, a return button style, a
 * background color and padding. Every field has a default, so keys missing from the data still
 * decode; only layout defaults to something other than null.
 */
package unnamed

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default layout names five row types, and none of them are the payment, fulfillment,
 * order-placed or tax rows that also have styles here.
 */
@Serializable
@SerialName("OrderFooterTheme")
data class OrderFooterTheme(
    val discountTVLabel: OrderFooterLabelTheme? = null,
    val returnButton: LabelTheme? = null,
    val shippingTVLabel: OrderFooterLabelTheme? = null,
    val subtotalTVLabel: OrderFooterLabelTheme? = null,
    val totalTVLabel: OrderFooterLabelTheme? = null,
    val backgroundColor: ColorConfig? = null,
    val paymentStatusTVLabel: OrderFooterLabelTheme? = null,
    val fulfillmentStatusTVLabel: OrderFooterLabelTheme? = null,
    val orderPlacedTVLabel: OrderFooterLabelTheme? = null,
    val taxTVLabel: OrderFooterLabelTheme? = null,
    val padding: Padding? = null,
    // Order in which the footer rows are shown
    val layout: List<OrderFooterType>? = listOf(
        OrderFooterType.SUBTOTAL,
        OrderFooterType.SHIPPING,
        OrderFooterType.DISCOUNT,
        OrderFooterType.TOTAL,
        OrderFooterType.RETURN_BUTTON
    )
)
