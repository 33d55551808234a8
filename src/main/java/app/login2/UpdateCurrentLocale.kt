/*
 * Resolves a locale from the info config and stores it in the view model's locale state.
 */
package app.login2

internal class UpdateCurrentLocale(private val viewModel: EmailLoginViewModel) {
    suspend fun run() {
        val stateFlow = viewModel.localeState
        // If another writer changes the state between the read and the swap, the config is read
        // and the locale resolved again before the next try.
        while (true) {
            val currentLocale = stateFlow.value
            val config = viewModel.vennConfig.getInfoConfig()
            val newLocale = viewModel.localeProvider.resolveLocale(config)
            if (stateFlow.compareAndSet(currentLocale, LocaleViewState(newLocale))) break
        }
    }
}
