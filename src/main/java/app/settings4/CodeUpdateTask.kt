package app.settings4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves the country picked in the settings as the selected country (the language's counterpart is persistLocale). */
internal class CodeUpdateTask(
    private val viewModel: SettingsViewModel,
    private val countryCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localeProvider.selectCountry(countryCode)
    }
}
