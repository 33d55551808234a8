/*
 * Resolves a language from the venn config's info config through the locale provider and stores it
 * in the UI state as selectedLanguage.
 */
package app.productpage

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class ProductUrlRefresher(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke() {
        try {
            // Resolved before update, so a throw skips the state write.
            val language = viewModel.localeProvider.resolveLanguage(viewModel.vennConfig.infoConfig)
            viewModel.mutableUiState
                    .update { it.copy(data = it.data.copy(selectedLanguage = language)) }

        } catch (e: Exception) {
            // A failed lookup leaves the state unchanged.
            Timber.d(e)
        }
    }
}
