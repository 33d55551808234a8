/*
 * Emits exactly one AuthEventSuccess holding null into the given collector, then returns.
 */
package De

import app.result.AuthEventSuccess
import app.result.LoadResult
import kotlinx.coroutines.flow.FlowCollector

private class EmitEmptyEventCollector {

    suspend fun collect(collector: FlowCollector<LoadResult<*>?>) {
        collector.emit(AuthEventSuccess(null))
    }
}
