/*
 * Resolves a locale from the venn config's info config through the view model's locale provider
 * and stores it as currentLocale.
 */
package app.productpage

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class LocaleDataRefresher(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke() {
        try {
            // The lookup runs inside update, so a throw leaves the state untouched.
            viewModel.mutableUiState
                    .update { it.copy(data = it.data.copy(currentLocale = viewModel.localeProvider.resolveLocale(viewModel.vennConfig.infoConfig))) }

        } catch (e: Exception) {
            // A failed locale lookup leaves the state unchanged.
            Timber.d(e)
        }
    }
}
