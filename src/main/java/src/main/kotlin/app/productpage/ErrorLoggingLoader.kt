package app.productpage

import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal class ErrorLoggingLoader(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.basketRepository.items
                    .collectLatest { LoadingState2(viewModel)(it) }
        } catch (e: Exception) {
            // Failures are only logged; collection stops after the first one.
            Timber.d(e)
        }
    }
}
