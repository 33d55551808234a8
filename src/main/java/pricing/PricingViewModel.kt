/*
 * Bundles the four dependencies that setupPricing casts to concrete types to apply a pricing
 * option.
 */
package pricing

import androidx.lifecycle.ViewModel
import locale.LocaleDataStore
import preferences.VennSharedPreferences
import config.VennConfig
import currency.PriceCurrencyHandler

class PricingViewModel(
    val vennSharedPreferences: VennSharedPreferences,
    val localeDataStore: LocaleDataStore,
    val priceCurrencyHandler: PriceCurrencyHandler,
    val vennConfig: VennConfig
) : ViewModel()
