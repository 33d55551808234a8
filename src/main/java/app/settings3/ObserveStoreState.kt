/*
 * Reads the selected country from the view model's locale data store.
 */
package app.settings3

internal class ObserveStoreState(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() = viewModel.localeDataStore.readSelectedCountry()
}
