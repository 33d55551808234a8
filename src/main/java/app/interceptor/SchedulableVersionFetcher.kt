/*
 * Suspends to read the schedule version override from the interceptor's localeDataStore.
 */
package app.interceptor

class SchedulableVersionFetcher(private val headersInterceptor: VennHeadersInterceptor) {
    suspend fun fetch(): String? {
        return headersInterceptor.localeDataStore.readScheduleVersionOverride()
    }
}
