/*
 * Builds the switches for one TCF item's legal bases, taking their labels from settings.t, which
 * must be non-null. It passes the same settings to CurrencyState.
 */
package app.consent2

import currency.CurrencyState
import app.consent6.AttentiveConfigBuilder
import preferences.PreferencesHolder
import app.settings.PredefinedUISwitchSettings
import app.settings.TcfHolder
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

internal class LegalBasisItemsBuilder(
    private val settings: UsercentricsSettings,
    private val tcfData: TCFData,
    private val translations: LegalBasisLocalization,
    private val customization: PreferencesHolder,
    private val categories: List<*>,
    private val services: List<*>,
    private val labels: AttentiveConfigBuilder,
    private val controllerId: String,
    private val adTechProviders: List<*>,
) : CurrencyState(settings) {

    private val showLegitimateInterest = !settings.t!!.z
    private val showConsent = settings.t!!.A

    /**
     * Returns at most two switches, consent first and then legitimate interest. Each is added only
     * when the item's matching show flag is set and carries the item's current value for that
     * basis. An item with neither flag gives an empty list.
     */
    fun buildLegalBasisList(item: TcfHolder): ArrayList<PredefinedUISwitchSettings> {
        val legalBasisList = ArrayList<PredefinedUISwitchSettings>()

        if (item.showConsent) {
            legalBasisList.add(PredefinedUISwitchSettings("consent", settings.t!!.o, false, item.consent))
        }

        if (item.showLegitimateInterest) {
            legalBasisList.add(PredefinedUISwitchSettings("legitimateInterest", settings.t!!.p, false, item.legitimateInterest))
        }

        return legalBasisList
    }

    companion object {
        private fun formatLabelWithId(label: String, id: String) =
            "\u202B$label\u202C \u202A($id)\u202C"
    }
}
