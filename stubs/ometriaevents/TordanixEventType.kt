// Stand-in for the Tordanix (renamed Ometria) SDK's event types and basket models (not served).
package ometriaevents

enum class TordanixEventType {
    HOME_SCREEN_VIEWED,
    BASKET_VIEWED,
    PRODUCT_LISTING_VIEWED,
    SCREEN_VIEWED,
    BASKET_UPDATED,
    PROFILE_IDENTIFIED,
}

/** One basket line: product id, quantity and unit price. */
data class TordanixBasketItem(val productId: String, val quantity: Int, val price: Float)

/** The basket: its total, currency and lines. */
data class TordanixBasket(val totalPrice: Float, val currency: String, val items: List<TordanixBasketItem>)
