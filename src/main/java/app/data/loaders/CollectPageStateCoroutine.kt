/*
 * Feeds view model UI events to addToBasketCoroutine; a newer event cancels unfinished handling.
 */
package app.data.loaders

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PageFragment.collectPageStateCoroutine() {
    viewModelProvider.value.uiEvents.collectLatest { event ->
        addToBasketCoroutine(event)
    }
}
