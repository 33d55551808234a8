package app.tabbar

import app.settings6.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest drops the handling of an older settings value when a newer one arrives.
 */
class ConfigLoadCoroutine(val tabBarViewModel: TabBarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if settingsProvider is not a SettingsRepository.
        val viewModel = tabBarViewModel
        (viewModel.settingsProvider as SettingsRepository).asFlow().collectLatest(BasketFragment(viewModel))
    }
}
