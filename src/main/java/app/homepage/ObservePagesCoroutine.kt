/*
 * Collects view model events through a buffer, so emitting can run ahead of onEvent; events are
 * handled in order.
 */
package app.homepage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.buffer

class ObservePagesCoroutine internal constructor(private val viewModel: PageViewModel) {

    suspend operator fun invoke(scope: CoroutineScope)  {
        viewModel.events.buffer().collect { event -> viewModel.onEvent(event) }
    }

}
