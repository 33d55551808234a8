package app.productpage

import androidx.compose.runtime.MutableState
import app.compose.screens.EmitDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Sends each navigation event from the view model into the given MutableState through
 * EmitDispatcher.
 */
internal class CtaFlowCollector(
    private val viewModel: ProductPageViewModel,
    private val collector: MutableState<*>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collecting this flow never completes normally, so the lambda stays suspended.
        viewModel.navigationEventsFlow.collect(EmitDispatcher(this.collector, 4))
    }
}
