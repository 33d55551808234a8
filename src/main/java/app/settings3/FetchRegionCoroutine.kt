/*
 * Reads the info config from the given view model's vennConfig and passes it, with the region, to
 * selectLanguage on the receiver's localeProvider.
 */
package app.settings3

internal suspend fun SettingsViewModel.fetchRegionCoroutine(
    viewModel: SettingsViewModel, region: String?
) {
    with(localeProvider) {
        val getInfoConfig = viewModel.vennConfig.getInfoConfig()
        selectLanguage(getInfoConfig, region)
    }
}
