package checkout

/**
 * What the basket screen is told to do next: show the basket or checkout error, open a checkout
 * URL, start web checkout ([ToWebCheckout]) or pick a variation ([ToVariationSelector]).
 */
sealed class CheckoutEvent

object BasketErrorEvent : CheckoutEvent()

object CheckoutErrorEvent : CheckoutEvent()

data class CheckoutUrlEvent(val url: String) : CheckoutEvent()
