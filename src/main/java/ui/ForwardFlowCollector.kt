/*
 * Pushes one stored LoadResult, unchanged, into whatever FlowCollector it is invoked with.
 */
package ui

import app.result.LoadResult
import kotlinx.coroutines.flow.FlowCollector

class ForwardFlowCollector(
    private val flow: LoadResult<*>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(flow)
    }
}
