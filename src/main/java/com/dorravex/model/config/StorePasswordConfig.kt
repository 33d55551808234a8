/*
 * Holds a decoded store password setting with its push topics, and judges validity only by the
 * campaign end time; fields absent from the input default to zero or null.
 */
package com.dorravex.model.config

import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StorePasswordConfig(
    @SerialName("expiryTimestamp")
    val expiryTimestamp: Double = 0.0,
    @SerialName("password")
    val password: String? = null,
    @SerialName("firebasePushTopic")
    val firebasePushTopic: String? = null,
    @SerialName("legacyFirebasePushTopics")
    val legacyFirebasePushTopics: List<String>? = null,
    @SerialName("campaignEndTimestamp")
    val campaignEndTimestamp: Double = 0.0
) {
    fun isValid(): Boolean {
        // The current epoch second, independent of the device's time zone.
        val nowTimestamp = Instant.now().epochSecond
        // Fractional seconds are truncated, so the default end of 0.0 is never valid.
        return campaignEndTimestamp.toLong() > nowTimestamp
    }
}
