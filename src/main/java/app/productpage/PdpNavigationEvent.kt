package app.productpage

import login.AddToBasketResult

/**
 * One-shot navigation events that the product page's view model sends to its screen.
 */
sealed class PdpNavigationEvent {
    /** The sticky CTA added the product to the basket with this result: the screen shows it. */
    data class CtaState(val basketItem: AddToBasketResult) : PdpNavigationEvent()
}
