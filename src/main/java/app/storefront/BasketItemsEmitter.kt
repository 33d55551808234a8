package app.storefront

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the whole list as one value, not item by item.
 */
suspend fun FlowCollector<Any?>.emitBasketItems(items: List<*>) {
    emit(items)
}
