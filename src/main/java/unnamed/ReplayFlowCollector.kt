/*
 * Emits its held LoadResult, unchanged, to the supplied FlowCollector each time it is invoked.
 */
package unnamed

import app.result.LoadResult
import kotlinx.coroutines.flow.FlowCollector

class ReplayFlowCollector(
    private val flow: LoadResult<*>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(flow)
    }
}
