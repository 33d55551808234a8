/*
 * Wraps an add-to-basket outcome, imported as AddToBasketOutcome, as a BasketAction.
 */
package app.productlist

import login.AddToBasketResult as AddToBasketOutcome

data class AddToBasketResult(val result: AddToBasketOutcome) :
    BasketAction()
