package service

import app.coroutine.state.ShopifySharedPreferences
import app.interceptor.ShopifyPreferenceKey
import app.network.VennEndpoint
import app.result.LoadResult
import basket.BasketRepository
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.order.CheckoutOrderRequest
import com.dorravex.model.api.order.CheckoutRequestBasketItem
import com.dorravex.model.api.order.CheckoutRequestCustomer
import com.dorravex.model.api.order.CreateCheckoutResponse
import com.dorravex.model.config.CheckoutType
import com.dorravex.model.config.InfoConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import preferences.VennSharedPreferences

/**
 * Starts a checkout on the platform server (`POST shopify/checkout`) for the basket: its lines, the
 * stored customer, the basket's discount code and the push token, with the customer's Shopify
 * access token when one is signed in. The server answers with the checkout's id and web url.
 */
class CheckoutService(
    private val basketRepository: BasketRepository,
    private val vennEndpoint: VennEndpoint,
    private val vennSharedPreferences: VennSharedPreferences,
    private val shopifySharedPreferences: ShopifySharedPreferences,
) {
    /**
     * The server's answer for the current basket. The store's checkout type (from [config]) is the
     * server's to apply: the request is the same for both.
     */
    fun createCheckout(config: InfoConfig, checkoutType: CheckoutType): Flow<LoadResult<CreateCheckoutResponse>> =
        flow { emit(createCheckout(basketRepository.getBasketItems())) }

    /**
     * Starts a checkout for the basket's current lines and suspends until the server has answered
     * (what checkout's AwaitFlowCoroutine waits for).
     */
    suspend fun awaitFlow(): LoadResult<CreateCheckoutResponse> = createCheckout(basketRepository.getBasketItems())

    suspend fun createCheckout(items: List<BasketItem>): LoadResult<CreateCheckoutResponse> {
        val customer = vennSharedPreferences.customer
        val request = CheckoutOrderRequest(
            basket = items.map { CheckoutRequestBasketItem(it.productId, it.variationId, it.quantity, it.sellingPlanId) },
            customer = customer?.let {
                CheckoutRequestCustomer(id = it.id, email = it.email, firstName = it.firstName, lastName = it.lastName)
            },
            fcmToken = vennSharedPreferences.fcmToken,
            discountCode = vennSharedPreferences.preferences.getString("discountCode", null),
        )
        val accessToken = shopifySharedPreferences.getStringValue(ShopifyPreferenceKey.SHOPIFY_ACCESS_TOKEN)
        return vennEndpoint.api.createCheckout(request, accessToken)
    }
}
