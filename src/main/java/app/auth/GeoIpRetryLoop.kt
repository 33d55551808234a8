package app.auth

import Op.m
import Rp.k_2
import io.channel.com.bumptech.glide.y
import kotlin.jvm.internal.I_2

class GeoIpRetryLoop(
    private val repository: GeoIpRepository
) {
    // Retries with a growing delay; if the last attempt throws, downstream still gets true.
    suspend operator fun invoke(downstream: k_2<Boolean>) {
        val retryCounter = I_2(0)
        val maxRetries = 3
        // The shared counter is advanced by both the collector and the catch block, so either path
        // consumes an attempt.
        while(retryCounter.a < maxRetries) {
            try {
                val flow = repository.proIpServiceApi.fetchGeoIp(key = "YOUR_PRO_IP_API_KEY")
                    .y()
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
                // On the final attempt an exception still lets downstream continue with true.
                if (retryCounter.a == maxRetries - 1) {
                    downstream.emit(true)
                }

                m((++retryCounter.a) * 100L)
            }
        }
    }
}
