package app.productpage

import com.dorravex.model.api.BasketItem

/**
 * One-shot navigation events that the product page's view model sends to its screen.
 */
sealed class PdpNavigationEvent {
    /** The sticky CTA built this basket item: the screen adds it to the basket. */
    data class CtaState(val basketItem: BasketItem) : PdpNavigationEvent()
}
