/*
 * Applies a chosen pricing option. It stores the option's currency code, sets the selected
 * language from its upper-cased country code, and then has the price calculator resolve currency
 * state from the info config.
 */
package pricing

import com.dorravex.model.config.InternationalPricingOption
import app.di.ConfigManager
import locale.LocaleDataStore
import app.coroutine.state.UserPreferences
import app.pricing.PriceCalculator
import java.util.Locale

suspend fun setupPricing(viewModel: PricingViewModel, option: InternationalPricingOption) {
    val countryCode: String?
    (viewModel.vennSharedPreferences as UserPreferences).setCurrencyCodeSelected(option.currencyCode)
    val localeRepository = viewModel.localeDataStore as LocaleDataStore
    countryCode = option.countryCode
    // A null country code is passed through as null.
    localeRepository.setSelectedLanguage(countryCode?.uppercase(Locale.UK))
    (viewModel.priceCurrencyHandler as PriceCalculator).resolveCurrencyState((viewModel.vennConfig as ConfigManager).getInfoConfig())
}
