// Stands in for the Usercentrics SDK's answer of its predefined UI (not served by any registry):
// how the user answered, the consents that follow, and the controller id.
package com.usercentrics.sdk.ui

import com.usercentrics.sdk.UsercentricsServiceConsent
import consent.ui2.UiInteraction

data class PredefinedUIResponse(
    val userInteraction: UiInteraction,
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String,
)
