// Stands in for the Usercentrics SDK's public consent status types (not served by any registry):
// the consent to one service as the app reads it, and whether the banner still has to be shown.
package com.usercentrics.sdk

data class UsercentricsServiceConsent(
    val templateId: String,
    val status: Boolean,
    val dataProcessor: String,
    val version: String,
    val isEssential: Boolean,
)

data class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consents: List<UsercentricsServiceConsent>,
)
