// Stands in for the Usercentrics SDK's Google additional consent ad tech provider (not served by
// any registry).
package com.usercentrics.sdk

data class AdTechProvider(val name: String, val id: Int, val privacyPolicyUrl: String, val consent: Boolean)
