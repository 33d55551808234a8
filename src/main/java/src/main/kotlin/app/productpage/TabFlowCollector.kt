package app.productpage

import app.compose.screens.EmitDispatcher
import kotlinx.coroutines.CoroutineScope

internal class TabFlowCollector(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {

        // Each event from the view model's events flow goes through EmitDispatcher case 3; the
        // scope argument is never used.
        Rp.B_2.f(viewModel.events, 0, 3)
                .collect(EmitDispatcher(viewModel, 3))
    }
}
