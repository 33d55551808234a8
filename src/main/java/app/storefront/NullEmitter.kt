/*
 * Emits a single null, which collectors must treat as no result.
 */
package app.storefront

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitNull() {
    emit(null)
}
