/*
 * Reads the stored language code through FirstLocaleRead, awaits it, and passes it to analytics
 * unless null.
 */
package app.settings3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SaveLocaleAction(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val async =
            scope.async { FirstLocaleRead(viewModel).invoke() }
        val locale = async.await()

        locale?.let { viewModel.analyticsRepository.updateStoreLocale(it) }
    }
}
