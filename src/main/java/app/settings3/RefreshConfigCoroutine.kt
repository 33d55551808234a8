package app.settings3

import loading.LoadingIndicator

internal suspend fun SettingsViewModel.refreshConfigCoroutine(viewModel: SettingsViewModel, region: String) {
    // Reloads locale data for the given region using the current config, inside the loading
    // indicator's scope.
    with(LoadingIndicator) {
        loadLocale(localeProvider = viewModel.localeProvider, clientConfig = getInfoConfig(), storeId = region)
    }
}
