/*
 * A checkout event carrying a product id; equal ids give equal events.
 */
package checkout

data class ToVariationSelector(val productId: String) : CheckoutEvent()
