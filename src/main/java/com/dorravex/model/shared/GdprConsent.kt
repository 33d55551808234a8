/*
 * Serializable set of four consent flags; none has a default, so decoding needs every key.
 */
package com.dorravex.model.shared

import kotlinx.serialization.Serializable

@Serializable
data
class GdprConsent(
    val isAskForGdprConsent: Boolean,
    val appsflyerConsentDataUsage: Boolean,
    val appsflyerConsentAdsPersonalization: Boolean,
    val firebaseCollectionEnabled: Boolean
)
