/*
 * Formats a price as a currency string for the language and country that LocaleResolver gives for
 * a config. format2 takes the currency from its argument or, when that is null, from the fallback
 * chain in resolveCurrencyCode. It sets the fraction digits from the config and forces ASCII
 * digits for Arabic. formatDefault calls format2 with no explicit currency.
 */
package app.pricing

import app.di.LocaleResolver
import com.dorravex.model.config.InfoConfig
import kotlinx.coroutines.runBlocking
import preferences.VennSharedPreferences
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

class PriceFormatter(
    private val vennSharedPreferences: VennSharedPreferences,
    private val localeProvider: LocaleResolver,
) {

    fun format2(infoConfig: InfoConfig, decimal: BigDecimal?, currencyCode: String?): String {
        if (decimal == null) {
            return ""
        }
        // runBlocking holds the calling thread until each suspend lookup finishes.
        val language = runBlocking(EmptyCoroutineContext) { localeProvider.resolveLanguage(infoConfig) }
        val countryCode = runBlocking(EmptyCoroutineContext) { localeProvider.resolveCountryCode(infoConfig) }
        val currencyCodeToBeUsed = currencyCode ?: resolveCurrencyCode(infoConfig)

        // Throws IllegalArgumentException if the code is not a valid ISO 4217 currency.
        // An empty code keeps the locale's own currency.
        val currency = currencyCodeToBeUsed.takeIf { it.isNotEmpty() }?.let { Currency.getInstance(it) }
        val locale = Locale(language, countryCode)
        val numberFormat = (NumberFormat.getCurrencyInstance(locale) as DecimalFormat).apply {
            if (currency != null) this.currency = currency
            // Minimum and maximum are equal, so with 2 places 5 prints as 5.00, and with 0 places
            // 2.5 rounds half-even to 2.
            minimumFractionDigits = infoConfig.priceDecimalPlaces
            maximumFractionDigits = infoConfig.priceDecimalPlaces
        }
        if (language.equals("ar", ignoreCase = true)) {
            // New symbols would carry the locale's own currency, so the chosen currency is set
            // again; zeroDigit '0' replaces Arabic-Indic digits with 0–9.
            val symbols = java.text.DecimalFormatSymbols(locale).apply {
                if (currency != null) this.currency = currency
                zeroDigit = '0'
            }
            numberFormat.decimalFormatSymbols = symbols
        }
        return numberFormat.format(decimal)

    }

    fun resolveCurrencyCode(infoConfig: InfoConfig): String {
        // The order is the selected currency, the stored detected currency, the default
        // international pricing currency, the config currency, and then empty, which keeps the
        // locale's own currency.
        return (
            vennSharedPreferences.currencyCodeSelected
                ?: vennSharedPreferences.preferences.getString("currencyCodeDetected", null)
                ?: infoConfig.defaultInternationalPricingOptions?.currencyCode
                ?: infoConfig.currencyCode
                ?: ""
        )
    }

    companion object {
        fun formatDefault(formatter: PriceFormatter, config: InfoConfig, decimal: BigDecimal): String {
            return formatter.format2(config, decimal, null)
        }
    }
}
