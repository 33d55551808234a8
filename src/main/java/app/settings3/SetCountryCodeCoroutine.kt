/*
 * Stores the country code uppercased under UK locale rules, then switches locale with the code in
 * its original case.
 */
package app.settings3

import java.util.Locale

internal suspend fun SettingsViewModel.setCountryCodeCoroutine(
    viewModel: SettingsViewModel, countryCode: String
) {
    localeDataStore.setSelectedCountry(countryCode.uppercase(Locale.UK))

    viewModel.localeProvider.switchLocale(getInfoConfig(), null, countryCode, true, true)
}
