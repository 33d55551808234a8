/*
 * Reads the detected country from the view model's locale data store.
 */
package app.account

internal suspend fun fetchDetectedCountry(viewModel: AccountDetailsViewModel) = viewModel.localeDataStore.readDetectedCountry()
