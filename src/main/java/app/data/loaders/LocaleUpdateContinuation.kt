/*
 * Sets the page's current locale in one state update and catches any exception from the lookup or
 * update, so that exception does not reach the caller.
 */
package app.data.loaders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Resolves the locale from the info config and stores it in the page's display data.
 */
class LocaleUpdateContinuation(
    private val viewModel: PageViewModel,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            // update may run this lambda again when another writer changes pageState first, so the
            // locale can be resolved more than once.
            viewModel.pageState.update { state ->
                state.copy(
                    displayData =
                        state.displayData.copy(
                            currentLocale =
                                viewModel.localeProvider.resolveLocale(
                                    viewModel.vennConfig.getInfoConfig(),
                                ),
                        ),
                )
            }
        } catch (e: Exception) {
            // On failure, pageState keeps its previous currentLocale and the error is only logged
            // at debug level.
            Timber.d(e)
        }
    }
}
