// Stands in for the Usercentrics SDK's TCF service contract (not served by any registry), which
// the project's TcfConsentService implements.
package consent

import ads.consent.TcfUserDecisionOnPurpose
import ads.consent.TcfUserDecisionOnVendor
import ads.consent.TcfUserDecisions
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.v2.settings.data.TCF2Settings

interface TcfService {
    suspend fun applyLanguage(language: String): Result<Unit>
    fun mergeUserDecisions(decisions: TcfUserDecisions): TcfUserDecisions
    fun isConsentRequired(): Boolean
    fun getUniqueIds(): List<Int>
    fun getEnabledVendors(): List<TCFVendor>
    fun getDisabledIds(): List<Int>
    fun getStacks(): List<TCFStack>
    fun getTcfData(): TCFData
    suspend fun initialize(settingsData: TCF2Settings, storedConsent: StorageTCF): Result<Unit>
    suspend fun applySettingsId(settingsId: String): Result<Unit>
    suspend fun resetVendorList(language: String): Result<Unit>
    fun applyVendorConsents(vendors: List<TcfUserDecisionOnPurpose>)
    fun applyPurposeConsents(purposes: List<TcfUserDecisionOnVendor>)
    fun updatePurposeMap(settingsData: TCF2Settings, purposeConsentMap: Map<Int, Boolean>)
    fun buildTcfData()
    fun encodeConsentString(tcString: String)
    fun reset(config: ConfigRepositoryHolder)
}

/** The part of the app configuration that a TCF reset reads. */
class ConfigRepositoryHolder(val consentScreen: Int)
