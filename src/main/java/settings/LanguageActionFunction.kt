/*
 * Runs one of three currency-screen callbacks on a string, chosen by mode. Changes are written
 * through update on mutableState, and reads come from state.
 */
package settings

import app.currency.CurrencyViewModel
import kotlinx.coroutines.flow.update
import java.util.Locale

/**
 * Language callbacks of the currency screen; [mode] selects which one runs:
 * 0 picks an option by its display string, 1 names a language and 2 sets the selected language.
 */
class LanguageActionFunction(
    @JvmField val viewModel: CurrencyViewModel,
    @JvmField val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val displayString = input as String
                // The first match wins. With no match, option is null, the title and country code
                // become empty, and the store key is kept.
                val option = viewModel.state.value.possibleMarketsConfigList.firstOrNull {
                    it.countryCode == displayString || it.sortingCountryName == displayString
                }
                // Prefer the option's default language when it offers more than one.
                val languageCode = option?.let {
                    // For example, codes [fr, de] with default de give de, and [fr] gives fr even
                    // with a default set. An empty list gives null, so the current locale's
                    // language is stored.
                    if (it.languageCodes.size > 1 && it.defaultLanguageCode.length > 0) {
                        it.defaultLanguageCode
                    } else {
                        it.languageCodes.firstOrNull()
                    }
                } ?: option?.languageCodes?.firstOrNull()
                viewModel.mutableState.update { state ->
                    state.copy(
                        userSelectedValue = state.userSelectedValue.copy(
                            languageCodes = listOf(languageCode ?: state.currentLocaleData.languageCode),
                            displayTitle = option?.displayTitle ?: "",
                            countryCode = option?.countryCode ?: "",
                            storeKey = option?.storeKey ?: state.userSelectedValue.storeKey,
                        ),
                    )
                }
                return Unit
            }
            1 -> {
                val languageCode = input as String
                // For example, code fr with country CH builds fr-CH, so the language is named as
                // written in that locale.
                val locale = Locale.forLanguageTag(languageCode + "-" + viewModel.state.value.userSelectedValue.countryCode)
                return Locale(languageCode).getDisplayLanguage(locale)
            }
            else -> {
                // Replaces the whole language list with this one code.
                val languageCode = input as String
                viewModel.mutableState.update { state ->
                    state.copy(userSelectedValue = state.userSelectedValue.copy(languageCodes = listOf(languageCode)))
                }
                return Unit
            }
        }
    }
}
