/*
 * Asks the given view model's localeProvider to switch locale to the region, using the current
 * info config.
 */
package app.settings3


internal suspend fun SettingsViewModel.refreshConfigCoroutine(viewModel: SettingsViewModel, region: String) {
    viewModel.localeProvider.switchLocale(getInfoConfig(), null, region, true, true)
}
