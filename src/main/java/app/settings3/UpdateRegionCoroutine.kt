/*
 * For the "global" and "eu" regions, clears the stored language. For any other region, stores the
 * country code as the language, and a null code also clears it.
 */
package app.settings3

internal suspend fun SettingsViewModel.updateRegionCoroutine(
    region: String, viewModel: SettingsViewModel, countryCode: String?
) {
    if (region == "global" || region == "eu") {
        viewModel.localeDataStore.setSelectedLanguage(null)
    } else {
        viewModel.localeDataStore.setSelectedLanguage(countryCode)
    }
}
