// Stands in for the Usercentrics SDK's consent-mediation result (not served by any registry): each
// SDK the consents were applied to, with the outcome.
package com.usercentrics.sdk.mediation.data

data class ConsentApplied(val name: String, val templateId: String, val consent: Boolean, val mediated: Boolean)

data class MediationResultPayload(val applied: List<ConsentApplied>)
