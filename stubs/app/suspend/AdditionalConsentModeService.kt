// Stands in for the Usercentrics SDK's Google Additional Consent Mode service (not served by any
// registry): the AC string "2~<consented provider ids>~dv.<disclosed ids>" kept in step with the
// ad tech providers' consents and written to the IAB key IABTCF_AddtlConsent.
package app.suspend

import ads.consent.AdTechProviderDecision
import app.storage2.DeviceStorage
import com.usercentrics.sdk.AdTechProvider

class AdditionalConsentModeService(val storage: DeviceStorage) {
    var acString: String? = null
    var adTechProviders: List<AdTechProvider>? = null
    private var active = false

    fun activate() {
        active = true
    }

    fun isActive(): Boolean = active

    /** The providers' consents as the current AC string records them. */
    fun computeConsents(): List<AdTechProviderDecision> {
        val consented = acString.orEmpty().split('~').getOrNull(1).orEmpty()
            .split('.').mapNotNull { it.toIntOrNull() }.toSet()
        return adTechProviders.orEmpty().map { AdTechProviderDecision(it.id, it.id in consented) }
    }

    fun applyConsents(decisions: List<AdTechProviderDecision>) {
        val byId = decisions.associate { it.id to it.consent }
        adTechProviders = adTechProviders?.map { it.copy(consent = byId[it.id] ?: it.consent) }
        val providers = adTechProviders.orEmpty()
        val consented = providers.filter { it.consent }.map { it.id }.sorted()
        val disclosed = providers.map { it.id }.sorted()
        val value = "2~${consented.joinToString(".")}~dv.${disclosed.joinToString(".")}"
        acString = value
        storage.saveValues(mapOf("IABTCF_AddtlConsent" to value))
    }

    fun updateAdditionalConsents(decisions: List<AdTechProviderDecision>) {
        applyConsents(decisions.ifEmpty { computeConsents() })
    }
}
