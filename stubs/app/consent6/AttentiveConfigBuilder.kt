// Stands in for the Usercentrics SDK's UI settings of the legacy settings model (not served by
// any registry), and for the mediation configs the same minified class held: the mediation service
// (its appliers by template id, the Adjust config, the appliers in order) and the Adjust config
// (its logger holder, Adjust's template id, the TCF purpose ids Adjust takes granular signals for).
package app.consent6

import app.logging.LoggerHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing

data class AttentiveConfigBuilder(val data: Any?) {
    var primary: Any? = null
    var secondary: Any? = null
    var items: Any? = null

    constructor(primary: Any?, secondary: Any?, items: Any?) : this(null) {
        this.primary = primary
        this.secondary = secondary
        this.items = items
    }

    /** Shares the consent with an Adjust partner; false (logged) when Adjust fails. */
    fun applyPartnerConsent(partner: String, consent: Boolean): Boolean = try {
        val sharing = AdjustThirdPartySharing(null)
        sharing.addPartnerSharingSetting(partner, "all", consent)
        Adjust.trackThirdPartySharing(sharing)
        true
    } catch (e: Exception) {
        (primary as? LoggerHolder)?.logger?.onException("Failed to apply consent to Adjust partner $partner", e)
        false
    }
}
