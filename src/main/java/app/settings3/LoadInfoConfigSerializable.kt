/*
 * Resolves a locale from the view model's info config on call.
 */
package app.settings3

internal class LoadInfoConfigSerializable(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() = viewModel.localeProvider.resolveLocale(viewModel.vennConfig.infoConfig)
}
