/*
 * Groups the price currency handler, PriceFormatter, product mapper, config and shared preferences
 * into one injected holder, so a consumer takes them all through a single constructor parameter.
 */
package checkout

import config.VennConfig
import currency.PriceCurrencyHandler
import preferences.VennSharedPreferences
import app.pricing.PriceFormatter
import app.productcard.ProductStateMapper
import javax.inject.Inject

class CartDependencies @Inject constructor(
    val priceCurrencyHandler: PriceCurrencyHandler,
    val currencyUtils: PriceFormatter,
    val productMapper: ProductStateMapper,
    val vennConfig: VennConfig,
    val vennSharedPreferences: VennSharedPreferences
)
