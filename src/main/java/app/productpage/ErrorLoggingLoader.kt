/*
 * Mirrors the basket repository's items into the page's UI state, keeping only lines whose
 * productId matches the current product's id.
 */
package app.productpage

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class ErrorLoggingLoader(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke() {
        try {
            // The filter reads the state at update time; while productState is null, the id
            // compared is null.
            viewModel.basketRepository.items
                    .collectLatest { items -> viewModel.mutableUiState.update { it.copy(data = it.data.copy(basketItems = items.filter { line -> line.productId == it.data.productState?.id })) } }
        } catch (e: Exception) {
            // Failures are only logged; collection stops after the first one.
            Timber.d(e)
        }
    }
}
