// The members MediationPayloadBuilder reads on the SDK's parts, under the names it reads them by
// (the Usercentrics SDK is not served by any registry).
package app.consent5

import app.ccpa.CcpaDataStore
import app.log.LogCallback
import app.settings.ConsentSettings
import com.usercentrics.sdk.UsercentricsServiceConsent
import consent4.ConsentApplier
import crypto.settings.SettingsManager

val SettingsManager.data: ConsentSettings get() = settings

/** The stored CCPA decision: [consentApplied] is the user's opt-out. */
class CcpaDecision(val consentApplied: Boolean?)

fun CcpaDataStore.load(): CcpaDecision = CcpaDecision(loadCcpaData().c)

val UsercentricsServiceConsent.a_4: String get() = templateId
val UsercentricsServiceConsent.b: Boolean get() = status

fun ConsentApplier.name(): String = name
fun ConsentApplier.purposeId(): Int? = optionalId
fun ConsentApplier.applyGranular(granularConsent: app.consent.GranularConsent): Boolean = appliesToGranularConsent(granularConsent)

/** A debug-level log line, with the failure when there is one. */
fun LogCallback.log(message: String, throwable: Throwable?) = onException(message, throwable as? Exception)
