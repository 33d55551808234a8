/*
 * Reads the detected country from the locale data store.
 */
package account

suspend fun fetchCurrentCountryContinuation(viewModel: LocaleViewModel) =
    viewModel.localeDataStore.readDetectedCountry()
