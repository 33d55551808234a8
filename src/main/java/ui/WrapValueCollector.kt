/*
 * Emits one stored Result value, as is, to the given FlowCollector.
 */
package ui

import kotlinx.coroutines.flow.FlowCollector

class WrapValueCollector(
    private val item: Result<Any?>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(item)
    }
}
