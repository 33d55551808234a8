/*
 * Reads the stored selected language code from the locale data store.
 */
package app.settings3

class FirstLocaleRead(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke(): String? {
        return viewModel.localeDataStore.readSelectedLanguage()
    }
}
