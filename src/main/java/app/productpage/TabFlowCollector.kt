/*
 * Collects the view model's events through a buffer into an EmitDispatcher built with case 3. The
 * emitter is not held up by a slow dispatcher until the buffer fills.
 */
package app.productpage

import app.compose.screens.EmitDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.buffer

internal class TabFlowCollector(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {

        viewModel.events.buffer()
                .collect(EmitDispatcher(viewModel, 3))
    }
}
