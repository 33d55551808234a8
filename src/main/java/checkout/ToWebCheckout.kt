/*
 * A checkout event carrying the URL CheckoutResponseHandler builds, which may be empty.
 */
package checkout

data class ToWebCheckout(val url: String) : CheckoutEvent()
