/*
 * Runs one suspending collection of the view model's events into an EmitDispatcher bound to that
 * view model.
 */
package app.startup2

import kotlinx.coroutines.flow.buffer
import app.compose.screens.EmitDispatcher

/**
 * Collects the view model's event flow
 */
class FlowCollectingTask(
    private val viewModel: StartupViewModel
) {

    suspend fun run() {
        // buffer lets the flow keep emitting while the dispatcher is still handling earlier
        // events, instead of each emission waiting for the collector.
        val flow = viewModel.eventFlow.buffer()

        flow.collect(
            EmitDispatcher(viewModel, 19)
        )
    }
}
