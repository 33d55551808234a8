/*
 * Hands each add-to-basket event's result to the fragment's result handler for display.
 */
package app.data.loaders

import app.events.AddToBasketEvent

internal suspend fun PageFragment.addToBasketCoroutine(event: AddToBasketEvent) {
    when (event) {
        is AddToBasketEvent -> addToBasketViewUtil.showAddToBasketResult(event.result)
    }
}
