package app.flow

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow that runs [block] on each collector, as `flow { }` builds it (the storefront's
 * recommendation results are handed on as such a flow).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FlowCollector2<T>(private val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        collector.block()
    }
}
