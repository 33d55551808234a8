// Stands in for the Usercentrics SDK's Google additional consent ad tech provider (not served by
// any registry).
package com.usercentrics.sdk

data class AdTechProvider(val name: String, val id: Int, val privacyPolicyUrl: String, val consent: Boolean) {
    // The same fields under the names the consent layer builder reads.
    val b: String get() = name
    val c: String get() = privacyPolicyUrl
    val d: Boolean get() = consent
}
