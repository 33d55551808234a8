/*
 * Handles newly delivered TCF data by applying mediation with the held service consents and an EEA
 * flag read from the location store. Branch 0 also reads the additional consent string and
 * provider ids, then dispatches an update with data.g, that string and the consents. Every other
 * branch only applies mediation.
 */
package app.consent5

import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import app.consent.TcfConsentPayload
import location.LocationStore
import app.suspend.AdditionalConsentModeService

class TcfDataHandler(
	private val mediator: UsercentricsInstance,
	private val serviceConsents: ArrayList<UsercentricsServiceConsent>,
	private val branch: Int
) : (TCFData) -> Unit {
	override fun invoke(data: TCFData) {
		when (branch) {
			0 -> {
				val inEea = (mediator.locator.locationStore.value as LocationStore).location.b()
				// In branch 0, applyMediation is called before dispatchUpdate, and both receive
				// the same serviceConsents list.
				mediator.applyMediation(
					serviceConsents,
					TcfConsentPayload(data.b, data.f, inEea)
				)

				val acmService = mediator.locator.acmService.value as AdditionalConsentModeService
				val consentString = acmService.acString
				// an incomplete additional consent configuration is passed on as empty
				val additionalConsent = if (consentString != null && !consentString.isBlank()) {
					val providerIds = acmService.adTechProviders
					// A valid string with a null or empty provider list still ends up as the empty
					// string.
					if (providerIds != null && !providerIds.isEmpty()) {
						AdditionalConsentModeData(consentString, providerIds)
					} else {
						AdditionalConsentModeData("", emptyList())
					}
				} else {
					AdditionalConsentModeData("", emptyList())
				}
				// Only the consent string of additionalConsent is passed on, and its provider ids
				// are not used here.
				mediator.dispatchUpdate(
					data.g,
					additionalConsent.consentString,
					serviceConsents
				)
			}
			else -> {
				val inEea = (mediator.locator.locationStore.value as LocationStore).location.b()

				mediator.applyMediation(
					serviceConsents,
					TcfConsentPayload(data.b, data.f, inEea)
				)
			}
		}
	}
}
