package app.productpage

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class LocaleDataRefresher(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.mutableUiState
                    .update { it.copy(pageData = it.pageData.copy(locale = viewModel.localeProvider.locale(viewModel.vennConfig.infoConfig()))) }

        } catch (e: Exception) {
            // A failed locale lookup leaves the state unchanged.
            Timber.d(e)
        }
    }
}
