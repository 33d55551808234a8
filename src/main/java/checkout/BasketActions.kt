package checkout

import app.util.event.AddressCallback
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.basket.BasketRecommendedProduct
import java.math.BigDecimal

/**
 * Basket screen state. The defaults describe an empty basket that is still loading. The nullable
 * fields mean that value has not been set yet.
 */
data class BasketActions(
    val isLoading: Boolean = true,
    val basketTotal: BigDecimal = BigDecimal(0),
    val basketItems: List<ProductState> = emptyList(),
    val upsellProducts: List<ProductState> = emptyList(),
    val paymentState: PaymentState = PaymentState.IDLE,
    val discountCodeState: DiscountCodeState = DiscountCodeState.DEFAULT,
    val messages: List<String> = emptyList(),
    val checkboxState: Boolean = false,
    val giftWasAdded: AddressCallback<*>? = null,
    val basketEvent: AddressCallback<out CheckoutEvent>? = null,
    val totalEarnedPoints: Int? = null,
    val basketRecommendedProducts: Map<BasketRecommendedProduct, ProductState>? = null,
    /** The configured recommended products with their basket limits (productInBasketLimit). */
    val recommendedLimits: Map<BasketRecommendedProduct, Int?>? = null,
) {
    /** A checkout can start once the basket holds a line and no checkout is being started. */
    val canCheckout: Boolean
        get() = basketItems.isNotEmpty() && paymentState == PaymentState.IDLE
}
