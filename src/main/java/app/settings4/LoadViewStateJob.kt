/*
 * Replaces the view model's state with the locale, language and country the locale provider
 * resolves from the info config, but only when a state already exists; a null state stays null.
 */
package app.settings4

internal suspend fun loadViewState(viewModel: SettingsViewModel) {
  val currentState = viewModel._state.value
  if (currentState != null) {
    val currentLocale = viewModel.localeProvider.resolveLocale(viewModel.vennConfig.getInfoConfig())
    val languageCode = viewModel.localeProvider.resolveLanguage(viewModel.vennConfig.getInfoConfig())
    val countryCode = viewModel.localeProvider.resolveCountryCode(viewModel.vennConfig.getInfoConfig())

    viewModel._state.value = ViewState(currentLocale, languageCode, countryCode)
  } else {
    viewModel._state.value = null
  }
}
