package events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * A stream of events over a shared flow: each collector gets the events sent after it started
 * collecting. (app.coroutine2.CollectContinuation is the frame of [collect].)
 */
class EventStream(private val events: SharedFlow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        events.collect(collector)
    }
}
