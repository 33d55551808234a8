/*
 * Passes the chosen language code and the current info config to the locale provider's
 * selectLanguage.
 */
package app.settings4

internal suspend fun persistLocale(viewModel: SettingsViewModel, newValue: String) {
  val vennConfig = viewModel.vennConfig.getInfoConfig()
  viewModel.localeProvider.selectLanguage(vennConfig, newValue)
}
