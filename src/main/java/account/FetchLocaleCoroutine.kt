/*
 * Resolves the language code from the current info config.
 */
package account

class FetchLocaleCoroutine(private val viewModel: LocaleViewModel) {
    suspend fun run(): String {
        return viewModel.localeProvider.resolveLanguage(viewModel.vennConfig.getInfoConfig())
    }
}
