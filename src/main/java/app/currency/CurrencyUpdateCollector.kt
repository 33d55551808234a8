/*
 * Applies the user's selected market from the view model's state, then emits an event saying
 * whether anything changed. A different store key saves the currency code and refreshes market
 * info. Otherwise currency, first language and country are compared one at a time, and only the
 * parts that differ are applied.
 */
package app.currency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CurrencyUpdateCollector(
    private val viewModel: CurrencyViewModel
) {
    suspend fun collect(coroutineScope: CoroutineScope) {
        var shouldUpdateTintState = false
        // Read once, so every comparison below uses the same snapshot even if state changes while
        // the jobs run.
        val selected = viewModel.state.value.userSelectedValue

        // When the store key changes, the currency, language and country checks in the else branch
        // are skipped.
        if (selected.storeKey != viewModel.vennConfig.getInfoConfig().storeKey) {
            viewModel.sharedPreferences.currencyCodeSelected =
                selected.currencyCode
            // Joining suspends collect until the job launched in the given scope finishes, so the
            // updates run strictly one after another.
            coroutineScope.launch {
                viewModel.updateMarketInfo(selected)
            }.join()
            shouldUpdateTintState = true
        } else {
            if (selected.currencyCode != viewModel.resolveCurrencyCode()) {
                viewModel.sharedPreferences.currencyCodeSelected =
                    selected.currencyCode
                shouldUpdateTintState = true
            }

            // An empty languageCodes list yields null, which differs from any non-null current
            // language code, so applyDefaultLanguage runs in that case.
            if (selected.languageCodes.firstOrNull() !=
                viewModel.mutableState.value.currentLocaleData.languageCode
            ) {
                coroutineScope.launch {
                    viewModel.applyDefaultLanguage(selected)
                }.join()
                shouldUpdateTintState = true
            }

            if (selected.countryCode != viewModel.mutableState.value.currentLocaleData.countryCode) {
                coroutineScope.launch {
                    viewModel.saveCountryCode(selected)
                }.join()
                shouldUpdateTintState = true
            }
        }

        // Any applied change emits LocaleChanged; with no change, Unchanged is emitted and
        // localeIsLoading is cleared here.
        if (shouldUpdateTintState) {
            viewModel.mutableEvents.emit(Event.LocaleChanged)
        } else {
            viewModel.mutableEvents.emit(Event.Unchanged)
            viewModel.mutableState.update { it.copy(localeIsLoading = false) }
        }
    }
}
