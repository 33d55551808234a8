/*
 * Reads the selected country from localeDataStore and returns it, or null when the store returns
 * none.
 */
package app.settings3

internal suspend fun SettingsViewModel.fetchStoreConfigCoroutine(): String? {
    return localeDataStore.readSelectedCountry()
}
