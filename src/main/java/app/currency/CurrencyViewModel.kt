/*
 * Holds the market selection state and one-shot events, and resolves which currency code to use.
 * State starts as a StateFlow with an empty selection and loading off. Events go through a
 * SharedFlow with no replay, so an event emitted while nothing collects is dropped.
 */
package app.currency

import androidx.lifecycle.ViewModel
import config.VennConfig
import app.di.LocaleResolver
import preferences.VennSharedPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import locale.LocaleDataStore
import java.util.Locale

class CurrencyViewModel(
    internal val sharedPreferences: VennSharedPreferences,
    val localeDataStore: LocaleDataStore,
    internal val localeProvider: LocaleResolver,
    internal val vennConfig: VennConfig
) : ViewModel() {

    /**
     * Internal, so code in this module such as the update collector can write it, while other
     * callers get the read-only state view.
     */
    internal val mutableState = MutableStateFlow(
        MarketsConfigState(
            possibleMarketsConfigList = emptyList(),
            userSelectedValue = DisplayMarketConfig(
                storeKey = "", countryCode = "", currencyCode = "", languageCodes = emptyList(),
                defaultLanguageCode = "", displayTitle = "", sortingCountryName = ""
            ),
            currentLocaleData = CurrentLocaleData(),
            localeIsLoading = false
        )
    )
    val state: StateFlow<MarketsConfigState> = mutableState

    internal val mutableEvents = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = mutableEvents

    /**
     * Returns the stored user choice when it is non-empty. Otherwise it falls back in order to the
     * first international pricing option's currency, then the stored detected code, then the
     * config currency code or an empty string. Only stored values are uppercased, so a stored
     * "usd" gives "USD", but config values come back as they are.
     */
    fun resolveCurrencyCode(): String {
        val usersSelectedCurrencyCode = sharedPreferences.currencyCodeSelected
        return if (usersSelectedCurrencyCode.isNullOrEmpty()) {
            vennConfig.getInfoConfig().internationalPricingOptions.firstOrNull()?.currencyCode
                ?: sharedPreferences.preferences.getString("currencyCodeDetected", null)?.uppercase(Locale.getDefault())
                ?: vennConfig.getInfoConfig().currencyCode.orEmpty()
        } else {
            sharedPreferences.currencyCodeSelected?.uppercase(Locale.getDefault()) ?: ""
        }
    }
}
