/*
 * Reads the user's selected country from the locale data store.
 */
package account

suspend fun fetchSelectedLanguageContinuation(viewModel: LocaleViewModel) =
    viewModel.localeDataStore.readSelectedCountry()
