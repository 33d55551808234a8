/*
 * Suspends to read the store key override from the interceptor's localeDataStore.
 */
package app.interceptor

class StoreKeyFetcher(private val headersInterceptor: VennHeadersInterceptor) {
    suspend fun fetch(): String? {
        return headersInterceptor.localeDataStore.readStoreKeyOverride()
    }
}
