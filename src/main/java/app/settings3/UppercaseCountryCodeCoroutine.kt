/*
 * Stores the pricing option's country code uppercased under UK locale rules. A null code is passed
 * on as null.
 */
package app.settings3

import com.dorravex.model.config.InternationalPricingOption
import java.util.Locale

internal suspend fun SettingsViewModel.uppercaseCountryCodeCoroutine(
    viewModel: SettingsViewModel,
    selectedInternationalPricing: InternationalPricingOption
) {
    localeDataStore.setSelectedCountry(selectedInternationalPricing.countryCode?.uppercase(
        Locale.UK))
}
