package app.productpage

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class ProductUrlRefresher(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.mutableUiState
                    .update { it.copy(pageData = it.pageData.copy(languageCode = viewModel.localeProvider.languageCode(viewModel.vennConfig.infoConfig()))) }

        } catch (e: Exception) {
            // A failed lookup leaves the state unchanged.
            Timber.d(e)
        }
    }
}
