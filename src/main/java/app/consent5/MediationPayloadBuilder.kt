/*
 * Applies the stored service consents and optional TCF signals to the configured mediation
 * targets, then reports what was applied. build first derives a CCPA flag and a map from template
 * id to consent. When TCF data is present, it sends granular signals to each applier that has a
 * purpose and, at most once per purpose, to Adjust. Each service consent then goes either through
 * Adjust, for the listed keys when Adjust's template id is present, or to the applier registered
 * under its key. Every result is logged and turned into a ConsentApplied entry, with granular
 * results ahead of service results.
 */
package app.consent5

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.mediation.data.ConsentApplied
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import app.consent.ConsentMediationPayload
import app.consent.ConsentApplyResult
import app.consent.GranularConsent
import app.consent.TcfConsentPayload
import app.consent.AdjustMediationResult
import app.consent.TcfConsentValue
import app.consent6.AttentiveConfigBuilder
import app.mediation.MediationHelper
import consent4.ConsentApplier
import app.log.LogCallback
import app.logging.LoggerHolder
import app.ccpa.CcpaDataStore
import crypto.settings.SettingsManager
import java.util.Locale

class MediationPayloadBuilder(
	private val mediator: UsercentricsInstance,
	private val serviceConsents: ArrayList<UsercentricsServiceConsent>,
	private val tcfSettings: TcfConsentPayload?
) {
	fun build(): MediationResultPayload {
		// Stays null unless the settings' ccpa?.h is true. Null switches off the CCPA override
		// below and makes the second applyConsent argument false. When h is true, a missing stored
		// value counts as false.
		val ccpaConsentApplied = if ((mediator.locator.settingsManager.value as SettingsManager).data.ccpa?.h == true) {
			(mediator.locator.ccpaStore.value as CcpaDataStore).load().consentApplied ?: false
		} else {
			null
		}
		// If two consents share the same a_4, the later one's b wins.
		val servicesData = serviceConsents.associate { it.a_4 to it.b }
		val mediationRequestPayload = ConsentMediationPayload(servicesData, tcfSettings, ccpaConsentApplied)

		val mediationHelper = mediator.locator.mediationHelper.value as MediationHelper
		val config = mediationHelper.config
		val consentMediationResponse = ArrayList<ConsentApplyResult>()
		val consentedTemplateIds = servicesData.keys
		// These casts expect a particular config shape: the Adjust builder in config.secondary,
		// its template id in the builder's secondary, and a logger holder in its primary. Any
		// other shape throws ClassCastException before any consent is applied.
		val adjustConfig = config.secondary as AttentiveConfigBuilder
		val adjustTemplateId = adjustConfig.secondary as String
		val adjustConsented = consentedTemplateIds.contains(adjustTemplateId)
		val logger = (adjustConfig.primary as LoggerHolder).logger as LogCallback

		// granular TCF signals, forwarded to Adjust once per purpose when Adjust itself is consented
		if (tcfSettings != null) {
			val granularResults = ArrayList<ConsentApplyResult>()
			// Records purpose ids already sent to Adjust. If two appliers share a purpose, only
			// the first in list order produces an Adjust entry.
			val adjustAppliedIds = LinkedHashSet<Int>()
			for (applier in config.items as List<ConsentApplier>) {
				val purposeId = applier.purposeId()
				if (purposeId != null) {
					// An applier whose purpose has no TCF value gets no granular signal and no
					// result entry.
					val value = tcfSettings.purposesById[purposeId] as TcfConsentValue?
					val granularConsent = if (value == null) {
						null
					} else {
						val purposes9And10 = tcfSettings.hasConsent(value, 9, 10)
						val purpose1 = tcfSettings.hasConsent(value, 1)
						val purposes1And7 = tcfSettings.hasConsent(value, 1, 7)
						val purposes3And4 = tcfSettings.hasConsent(value, 3, 4)
						val inEea = tcfSettings.inEea
						GranularConsent(inEea, purposes9And10, purpose1, purposes1And7, purposes3And4)
					}
					if (granularConsent != null) {
						val applied = applier.applyGranular(granularConsent)
						granularResults.add(ConsentApplyResult(applier.name() + " (Granular Signal)", applied, granularConsent = granularConsent))
						if (adjustConsented && !adjustAppliedIds.contains(purposeId)) {
							val adjustApplied = if (!(adjustConfig.items as List<*>).contains(purposeId)) {
								false
							} else {
								try {
									val sharing = AdjustThirdPartySharing(null)
									// Each flag is sent as "1" or "0" under the google_dma group.
									// Any exception is logged and turned into a false result
									// instead of being rethrown.
									sharing.addGranularOption("google_dma", "eea", if (granularConsent.eea) "1" else "0")
									sharing.addGranularOption("google_dma", "ad_personalization", if (granularConsent.adPersonalization) "1" else "0")
									sharing.addGranularOption("google_dma", "ad_user_data", if (granularConsent.adUserData) "1" else "0")
									Adjust.trackThirdPartySharing(sharing)
									true
								} catch (e: Exception) {
									logger.log("Failed to apply consent to Adjust", e)
									false
								}
							}
							granularResults.add(ConsentApplyResult(applier.name() + " (Adjust Signal)", adjustApplied, granularConsent = granularConsent))
							adjustAppliedIds.add(purposeId)
						}
					}
				}
			}
			consentMediationResponse.addAll(granularResults)
		}

		val consentResults = ArrayList<ConsentApplyResult>()
		for (entry in mediationRequestPayload.consents.entries) {
			val key = entry.key as String
			// When CCPA is in force, consent becomes consent || !ccpaConsent. For example, false
			// with ccpaConsent false gives true, and false with ccpaConsent true stays false.
			var consent = entry.value as Boolean
			val ccpaConsent = mediationRequestPayload.ccpaConsentApplied
			if (ccpaConsent != null) {
				consent = consent || !ccpaConsent
			}
			// partner templates are routed through Adjust when Adjust is consented
			if (adjustConsented) {
				if (listOf("Jy6PlrM3", "weoN4Lb_MjWLuu", "ocv9HNX_g", "S1_9Vsuj-Q",
						"t-TPeXsRi", "QcD9GVNXZ", "tMLzMavbHZoxW0", "6-qobRfu", "Skj79NodobQ", "HJSPc4ids-Q",
						"gUbemZYaQwqxss").contains(key)) {
					// Branches are tried in order, adjustTemplateId first. A listed key that
					// matches no branch yields UNKNOWN with success false.
					val result = when (key) {
						adjustTemplateId -> {
							val applied = try {
								Adjust.trackMeasurementConsent(consent)
								true
							} catch (e: Exception) {
								logger.log("Failed to apply consent to Adjust", e)
								false
							}
							AdjustMediationResult("Adjust", applied)
						}
						"weoN4Lb_MjWLuu" -> AdjustMediationResult("AppleAds", adjustConfig.applyPartnerConsent("apple_ads", consent))
						"ocv9HNX_g" -> AdjustMediationResult("Facebook", adjustConfig.applyPartnerConsent("facebook", consent))
						"S1_9Vsuj-Q" -> AdjustMediationResult("GoogleAds", adjustConfig.applyPartnerConsent("adwords", consent))
						"t-TPeXsRi" -> AdjustMediationResult("GoogleMarketingPlatform", adjustConfig.applyPartnerConsent("google_marketing_platform", consent))
						"QcD9GVNXZ" -> AdjustMediationResult("Snapchat", adjustConfig.applyPartnerConsent("snapchat", consent))
						"tMLzMavbHZoxW0" -> AdjustMediationResult("Tencent", adjustConfig.applyPartnerConsent("tencent", consent))
						"6-qobRfu" -> AdjustMediationResult("TikTokSan", adjustConfig.applyPartnerConsent("tiktok_san", consent))
						"Skj79NodobQ" -> AdjustMediationResult("Twitter", adjustConfig.applyPartnerConsent("twitter", consent))
						"HJSPc4ids-Q" -> AdjustMediationResult("YahooGemini", adjustConfig.applyPartnerConsent("yahoo_gemini", consent))
						"gUbemZYaQwqxss" -> AdjustMediationResult("YahooJapanSearch", adjustConfig.applyPartnerConsent("yahoo_japan_search", consent))
						else -> AdjustMediationResult("UNKNOWN", false)
					}
					consentResults.add(ConsentApplyResult(result.name, result.success, key, consent))
					continue
				}
			}
			// A key with no registered applier is skipped and leaves no result entry.
			val applier = (config.primary as Map<*, *>)[key] as ConsentApplier? ?: continue
			val applied = applier.applyConsent(consent, ccpaConsent != null)
			consentResults.add(ConsentApplyResult(applier.name(), applied, key, consent))
		}
		consentMediationResponse.addAll(consentResults)

		// Failures are logged with a Granular marker when they carry a GranularConsent. Granular
		// successes print that consent, and the rest print the consent uppercased, e.g. TRUE.
		consentMediationResponse.forEach {
			val consentAction = if (it.granularConsent != null) " Granular" else ""

			val log = if (!it.success) {
				"[Mediation] ${it.name} - Unable to pass$consentAction consent. Please, report this issue to Usercentrics. https://usercentricssupport.zendesk.com/hc/en-us/requests/new"
			} else if (it.granularConsent != null) {
				"[Mediation] Applied Granular Consent to ${it.name} - ${it.granularConsent}"
			} else {
				"[Mediation] Applied ${it.name} - Consent is ${it.consent.toString().uppercase(Locale.ROOT)}"
			}

			mediationHelper.logger.log(log, null)
		}

		// A missing templateId becomes an empty string and a missing consent becomes false in the
		// payload.
		val mediationResResultPayload = consentMediationResponse.map {
			ConsentApplied(
				it.name,
				it.templateId ?: "",
				it.consent ?: false,
				it.success
			)
		}

		return MediationResultPayload(mediationResResultPayload)
	}
}
