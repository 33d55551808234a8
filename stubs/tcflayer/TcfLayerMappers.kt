// Stands in for the Usercentrics SDK's mappers of the TCF banner's first and second layers (not
// served by any registry): which switches show, the stacks, the sections of purposes and features,
// the vendors' details.
package tcflayer

import app.settings.ConsentCategory
import app.settings.ConsentService
import app.settings.LegacyConsent
import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import common.ValueTriple
import settingsmodel.LayerSettings
import settingsmodel.TextAlignment
import tcfdata.VendorWithFlags
import theme.ThemeCustomization
import uimodel.CardModel
import uimodel.DetailSection
import uimodel.SectionModel
import uimodel.TcfItemProps
import uimodel.TextValue
import uimodel.ToggleModel

/** A stack of purposes and special features shown as one card. */
data class StackEntry(val stack: TCFStack)

private fun switchOf(props: TcfItemProps): ToggleModel = ToggleModel(false, props.consent ?: false)

class TcfFirstLayerMapper(
    val settings: LayerSettings,
    val tcfData: TCFData,
    val customization: ThemeCustomization,
    val categories: List<ConsentCategory>,
    val services: List<ConsentService>,
) {
    private val tcfSettings: TCF2Settings? get() = settings.t

    /** With switches on the first layer, "manage settings" is a link and the footer saves. */
    val manageSettingsAsLink: Boolean get() = tcfSettings?.a() ?: false

    val legitimateInterestToggle: Boolean get() = !(tcfSettings?.y ?: false)

    val stacks: List<StackEntry> get() = tcfData.e.map { StackEntry(it) }

    /** The stack's card, holding the items of [ids] among [props]. */
    fun stackCard(entry: StackEntry, ids: List<Int>, props: List<TcfItemProps>): CardModel {
        val members = props.filter { it.number in ids }
        val consent = members.isNotEmpty() && members.all { it.consent == true }
        val toggle = if (manageSettingsAsLink) ToggleModel(false, consent) else null
        return CardModel(ServicesIdStrategy.id(entry.stack), entry.stack.c, entry.stack.a, toggle, members)
    }

    /** The stacks' cards, then a card for each item that no stack holds; null when there is none. */
    fun section(title: String, props: List<TcfItemProps>, stackCards: List<CardModel>): SectionModel? {
        val inStacks = stackCards.flatMap { (it.content as? List<*>).orEmpty() }.toSet()
        val cards = stackCards + props.filter { it !in inStacks }.map {
            CardModel(it, null, if (it.showToggle) switchOf(it) else null)
        }
        return if (cards.isEmpty()) null else SectionModel(title, cards, null)
    }

    companion object {
        val DEFAULT_ALIGNMENT: TextAlignment = TextAlignment.CENTER
    }
}

class TcfSecondLayerMapper(
    val settings: LayerSettings,
    val tcfData: TCFData,
    val translations: LegalBasisLocalization,
    val customization: ThemeCustomization,
    val categories: List<ConsentCategory>,
    val services: List<ConsentService>,
    val labels: ValueTriple,
    val controllerId: String,
    val adTechProviders: List<AdTechProvider>,
) {
    val hasToggles: Boolean get() = settings.t?.a() ?: false

    val legitimateInterestToggle: Boolean get() = !(settings.t?.y ?: false)

    fun toggles(props: TcfItemProps): ToggleModel? = if (hasToggles) switchOf(props) else null

    /** The service's consent history, latest last. */
    fun consentHistory(consent: LegacyConsent): Any = consent.history

    companion object {
        fun titleWithCount(title: String, count: String): String = "$title ($count)"
    }
}

/** A vendor's card props and the sections of its details. */
class VendorProps(flags: VendorWithFlags, val settings: LayerSettings, val resources: ValueTriple) {
    val vendor: TCFVendor = flags.vendor

    val props: TcfItemProps = TcfItemProps(
        ServicesIdStrategy.id(vendor), vendor.d, vendor.g, null, null, 0,
        flags.consent, flags.legitimateInterestConsent, vendor.m, vendor.n,
    )

    fun tcfSettings(): TCF2Settings = settings.t!!

    private fun namesSection(title: String, items: List<IdAndName>): DetailSection? =
        if (items.isEmpty()) null else DetailSection(title, TextValue(items.joinToString("\n") { it.b }))

    val purposesSection: DetailSection? get() = namesSection(tcfSettings().l, vendor.i)
    val legitimateInterestSection: DetailSection? get() = namesSection(tcfSettings().D, vendor.f)
    val specialPurposesSection: DetailSection? get() = namesSection(tcfSettings().B, vendor.l)
    val featuresSection: DetailSection? get() = namesSection(tcfSettings().j, vendor.b)
    val specialFeaturesSection: DetailSection? get() = namesSection(tcfSettings().k, vendor.k)
    val dataCategoriesSection: DetailSection? get() = namesSection(tcfSettings().n, vendor.v)

    /** The standard retention in days, when the vendor gives one. */
    val retentionSection: DetailSection?
        get() = vendor.u?.a_4?.let { DetailSection(tcfSettings().m, TextValue(it.toString())) }
}
