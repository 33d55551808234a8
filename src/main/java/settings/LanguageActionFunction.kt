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

    /**
     * Exactly one branch runs per call. Modes other than 0 and 1 all take the set-language path.
     */
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val displayString = input as String
                // An option matches on its code or its display name. With no match, title and code
                // become empty and id keeps its current value.
                val option = viewModel.uiState.value.options.firstOrNull {
                    it.code == displayString || it.displayName == displayString
                }
                // Prefer the option's default language when it offers more than one.
                val languageCode = option?.let {
                    // The default language wins only when there are several languages and it is
                    // non-empty. Otherwise the first language is used.
                    if (it.languages.size > 1 && it.defaultLanguage.length > 0) {
                        it.defaultLanguage
                    } else {
                        it.languages.firstOrNull()
                    }
                } ?: option?.languages?.firstOrNull()
                // With no language found, the list falls back to the screen's default language
                // code.
                viewModel._uiState.update { state ->
                    state.copy(
                        selected = state.selected.copy(
                            languages = listOf(languageCode ?: state.defaults.languageCode),
                            title = option?.title ?: "",
                            code = option?.code ?: "",
                            id = option?.id ?: state.selected.id,
                        ),
                    )
                }
                return Unit
            }
            1 -> {
                val languageCode = input as String
                // For example, "fr" with selected code "CA" gives the tag "fr-CA", so French is
                // named in French.
                val locale = Locale.forLanguageTag(languageCode + "-" + viewModel.uiState.value.selected.code)
                return Locale(languageCode).getDisplayLanguage(locale)
            }
            else -> {
                val languageCode = input as String
                // The whole language list is replaced by this one code.
                viewModel._uiState.update { state ->
                    state.copy(selected = state.selected.copy(languages = listOf(languageCode)))
                }
                return Unit
            }
        }
    }
}
