package app.settings4

/** Switches the app to the country the settings screen picked ([countryCode]) and reloads the cached data. */
internal class CodeUpdateTask(
    private val viewModel: SettingsViewModel,
    private val countryCode: String,
) {
    suspend operator fun invoke() {
        viewModel.localeProvider.switchLocale(viewModel.vennConfig.getInfoConfig(), countryCode, null, false, true)
    }
}
