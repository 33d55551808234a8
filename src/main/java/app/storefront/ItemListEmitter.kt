/*
 * Emits the given list to the collector as one value.
 */
package app.storefront

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitItemList(items: List<*>) {
    emit(items)
}
