package app.startup2

import Rp.B_2
import app.compose.screens.EmitDispatcher

/**
 * Collects the view model's event flow
 */
class FlowCollectingTask(
    private val viewModel: StartupViewModel
) {

    suspend fun run() {
        val flow = B_2.f(viewModel.eventFlow, 0, 3)

        // run suspends for as long as collect does. One EmitDispatcher, built once per run,
        // receives every emission.
        flow.collect(
            EmitDispatcher(viewModel, 19)
        )
    }
}
