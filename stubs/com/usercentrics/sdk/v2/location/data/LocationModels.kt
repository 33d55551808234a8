// Stands in for the Usercentrics SDK's user location records (not served by any registry): the
// country and region a location service reported, stored as JSON.
package com.usercentrics.sdk.v2.location.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsercentricsLocation(
    @SerialName("countryCode") val a: String = "",
    @SerialName("regionCode") val b: String = "",
) {
    fun isEmpty(): Boolean = a.isBlank() && b.isBlank()

    /** Whether the country is in the European Economic Area, where GDPR applies. */
    fun b(): Boolean = a.uppercase() in EEA_COUNTRIES

    companion object {
        private val EEA_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS",
            "LI", "NO",
        )
    }
}

@Serializable
data class LocationData(@SerialName("location") val location: UsercentricsLocation)

@Serializable
data class LocationDataResponse(@SerialName("data") val data: LocationData)
