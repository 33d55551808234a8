/*
 * Reads the selected language saved in the locale data store.
 */
package app.main

suspend fun HomeViewModel2.fetchCloneStore(): String? {
    return localeDataStore.readSelectedLanguage()
}
