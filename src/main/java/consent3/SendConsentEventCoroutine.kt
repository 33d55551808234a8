/*
 * Sends one consent tracking event as an HTTP request and does nothing when tracking is disabled
 * in the current settings. The base URL comes from the configured domains when their check passes;
 * otherwise it is picked by region. The query carries the settings id, event type, the third
 * tracking value, the A/B variant (empty when null) and a cache buster.
 */
package consent3

import clock.Clock
import common.EventType
import endpoint.EndpointConfig
import app.remote.HttpClient
import kotlin.random.Random

internal class SendConsentEventCoroutine(
    private val outer: EventTracker,
    private val eventType: EventType,
    private val settingsId: String,
    private val abVariant: String?
) {
    suspend fun invokeSuspend() {
            // The !! throws if no settings are loaded yet.
            val settingsData = outer.settingsState.currentSettings!!.data

            if(!settingsData.trackingEnabled) {
                return
            }

            val trackingApi = outer.trackingApi
            val currentTimestamp = Clock().currentTime()
            val randomNumber = Random.nextInt(0, 10000)
            // The timestamp is followed by a random 0–9999 suffix: time 1700 and draw 42 give
            // "170042", so repeated events produce distinct URLs.
            val cacheBuster = "$currentTimestamp$randomNumber"
            val endpointConfig = trackingApi.first as EndpointConfig
            val teeConfig = endpointConfig.domains
            val baseUrl = if (teeConfig.a()) {
                teeConfig.c
            } else {
                // Ordinals 0 and 1 map to two fixed hosts; any other region throws.
                when (endpointConfig.region.ordinal) {
                    0 -> "https://uct.service.usercentrics.eu"
                    1 -> "https://uct.eu.usercentrics.eu"
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            val userEventUrl =
                "$baseUrl/uct?v=1&sid=$settingsId&t=${eventType.value}&r=${trackingApi.third as String}&abv=${abVariant.orEmpty()}&cb=$cacheBuster"
            (trackingApi.second as HttpClient).request(userEventUrl, "", null)
        }

}
