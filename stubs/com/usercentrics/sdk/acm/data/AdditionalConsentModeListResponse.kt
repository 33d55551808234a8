// Stands in for the Usercentrics SDK's additional consent provider list JSON (not served by any
// registry): provider id to [name, privacy policy url].
package com.usercentrics.sdk.acm.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdditionalConsentModeListResponse(@SerialName("providers") val a: Map<String, List<String>> = emptyMap())
