/*
 * Suspends to read the selected language from the interceptor's localeDataStore.
 */
package app.interceptor

class LanguageCodeFetcher(private val headersInterceptor: VennHeadersInterceptor) {
    suspend fun fetch(): String? {
        return headersInterceptor.localeDataStore.readSelectedLanguage()
    }
}
