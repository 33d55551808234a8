/*
 * Returns the detected country from the locale data store, or null.
 */
package app.main

suspend fun HomeViewModel2.loadConfig(): String? {
    return localeDataStore.readDetectedCountry()
}
