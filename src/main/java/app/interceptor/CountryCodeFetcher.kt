/*
 * Suspends to read the selected country from the interceptor's localeDataStore.
 */
package app.interceptor

class CountryCodeFetcher(private val headersInterceptor: VennHeadersInterceptor) {
    suspend fun fetch(): String? {
        return headersInterceptor.localeDataStore.readSelectedCountry()
    }
}
