/*
 * Resolves the configured language and writes its display name into the locale state, while the
 * country name is refreshed in parallel.
 */
package account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class ApplyLanguageCoroutine(private val viewModel: LocaleViewModel) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // The async is awaited at once, so the language is fetched before the rest runs, and the
        // result is uppercased.
        val language = coroutineScope
            .async { FetchLocaleCoroutine(viewModel).run() }
            .await()
            .uppercase()
        // Launched on IO in viewModelScope and not awaited, so the country name updates
        // concurrently and outlives the caller's scope.
        viewModel.viewModelScope.launch(Dispatchers.IO) { UpdateCountryCoroutine(viewModel).run() }
        val country = Locale.forLanguageTag("$language-$Unit")
        val locale = Locale(language)
        viewModel.localeState.update { state ->
            state.copy(selectedLanguageByCountry = locale.getDisplayLanguage(country) ?: "")
        }
    }
}
