/*
 * Resolves a country code from the view model's info config.
 */
package app.settings3

internal class LoadInfoConfig(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() = viewModel.localeProvider.resolveCountryCode(viewModel.vennConfig.infoConfig)
}
