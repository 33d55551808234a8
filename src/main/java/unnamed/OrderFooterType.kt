package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One row of the order page footer; OrderFooterTheme.layout lists them in display order.
 */
@Serializable
enum class OrderFooterType {
    @SerialName("discount")
    DISCOUNT,
    @SerialName("shipping")
    SHIPPING,
    @SerialName("subtotal")
    SUBTOTAL,
    @SerialName("total")
    TOTAL,
    @SerialName("paymentStatus")
    PAYMENT_STATUS,
    @SerialName("fulfillmentStatus")
    FULFILLMENT_STATUS,
    @SerialName("orderPlaced")
    ORDER_PLACED,
    @SerialName("return")
    RETURN_BUTTON,
    @SerialName("tax")
    TAX,
}
