/*
 * Returns the detected country read from the view model's locale data store.
 */
package app.login3

internal class StateFetchRunner(

    private val viewModel: LoginViewModel
) {
    suspend fun run() = viewModel.localeDataStore.readDetectedCountry()
}
