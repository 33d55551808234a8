/*
 * Writes the display country name of the locale resolved from the info config into the locale
 * state.
 */
package account

import kotlinx.coroutines.flow.update

class UpdateCountryCoroutine(private val viewModel: LocaleViewModel) {

    suspend fun run() {
        // update re-runs the copy if the state changes concurrently, so no other field is lost.
        viewModel.localeState.update {
            it.copy(
                currentCountryName = viewModel.localeProvider
                    .resolveLocale(viewModel.vennConfig.getInfoConfig()).displayCountry
            )
        }
    }
}
