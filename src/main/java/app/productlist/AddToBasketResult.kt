package app.productlist

import app.basket.AddToBasketOutcome
import app.data.loaders.CountdownComposables

/**
 * Carries the outcome of an add-to-basket action as a one-off event.
 */
data class AddToBasketResult(val result: AddToBasketOutcome) :
    CountdownComposables()
