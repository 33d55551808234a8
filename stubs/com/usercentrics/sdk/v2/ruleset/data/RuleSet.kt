// Stands in for the Usercentrics SDK's geolocation rule set (not served by any registry): which
// settings apply in which countries or regions, and the default when none matches.
package com.usercentrics.sdk.v2.ruleset.data

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeoRule(
    @SerialName("settingsId") val a: String,
    @SerialName("locations") val b: List<String> = emptyList(),
)

@Serializable
data class DefaultGeoRule(
    @SerialName("settingsId") val a: String,
    @SerialName("noShow") val b: Boolean = false,
)

@Serializable
data class RuleSet(
    @SerialName("rules") val a: List<GeoRule> = emptyList(),
    @SerialName("defaultRule") val b: DefaultGeoRule,
)

data class SessionGeoRule(
    val settingsId: String,
    val noShow: Boolean,
    val location: UsercentricsLocation,
    val allSettingsIds: Set<String>,
)
