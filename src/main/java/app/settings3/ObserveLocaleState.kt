/*
 * Reads the selected language from the view model's locale data store.
 */
package app.settings3

internal class ObserveLocaleState(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() = viewModel.localeDataStore.readSelectedLanguage()
}
