// Stands in for the Usercentrics SDK's consent-mediation request and outcomes (not served by any
// registry): the consents by template id with the TCF part and the CCPA opt-out, each applier's
// outcome, and Adjust's partner outcomes.
package app.consent

data class ConsentMediationPayload(
    val consents: Map<String, Boolean>,
    val tcf: TcfConsentPayload?,
    val ccpaConsentApplied: Boolean?,
)

data class ConsentApplyResult(
    val name: String,
    val success: Boolean,
    val templateId: String? = null,
    val consent: Boolean? = null,
    val granularConsent: GranularConsent? = null,
)

data class AdjustMediationResult(val name: String, val success: Boolean)
