package app.fragment

import W3.z0_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds a flow body that emits the single snapshot it was given.
 */
fun pagingFlowCollector(pagingData: z0_2): suspend (FlowCollector<z0_2>) -> Unit =
    { collector -> collector.emit(pagingData) }
