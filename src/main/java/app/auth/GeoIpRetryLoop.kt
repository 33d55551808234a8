/*
 * Calls the geo-IP API up to three times, passing each result to a GeoIpCollector that shares this
 * loop's counter. The collector decides whether the loop stops or waits before the next attempt.
 */
package app.auth

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlin.jvm.internal.Ref

class GeoIpRetryLoop(
    private val repository: GeoIpRepository
) {
    // Retries with a growing delay; if the last attempt throws, downstream still gets true.
    suspend operator fun invoke(downstream: FlowCollector<Boolean>) {
        val retryCounter = Ref.IntRef()
        val maxRetries = 3
        while(retryCounter.element < maxRetries) {
            try {
                val flow = flowOf(repository.proIpServiceApi.fetchGeoIp(key = "YOUR_PRO_IP_API_KEY"))
                flow.collect(
                    GeoIpCollector(
                        repository = repository,
                        retryCounter = retryCounter,
                        maxRetries = maxRetries,
                        downstream = downstream
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Thrown exceptions never reach the collector, so this repeats its backoff, but no
                // fallback country is stored here.
                if (retryCounter.element == maxRetries - 1) {
                    downstream.emit(true)
                }

                delay((++retryCounter.element) * 100L)
            }
        }
    }
}
