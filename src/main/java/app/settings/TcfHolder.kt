package app.settings

import app.consent5.StackProps
import app.consent5.VendorProps
import com.usercentrics.sdk.models.settings.ServicesIdStrategy

/**
 * One TCF entry of the second consent layer as its builders read and make it: a purpose or vendor
 * (id, name, link, skip and its two legal bases) or a stack's vendor group.
 */
class TcfHolder(
    val id: String = "",
    val name: String = "",
    val link: String? = null,
    val skip: Boolean = false,
    val consent: Boolean = false,
    val legitimateInterest: Boolean = false,
    val showConsent: Boolean = true,
    val showLegitimateInterest: Boolean = false,
    val categoryTitle: StackProps? = null,
    val vendorGroups: List<VendorGroup> = emptyList(),
    val propsForEditor: VendorProps? = null,
) {
    /** A vendor's entry: its id, name and both choices come from the props. */
    constructor(propsForEditor: VendorProps, showLegitimateInterest: Boolean) : this(
        id = ServicesIdStrategy.id(propsForEditor.vendor),
        name = propsForEditor.vendor.g,
        consent = propsForEditor.checked,
        legitimateInterest = propsForEditor.legitimateInterestChecked,
        showLegitimateInterest = showLegitimateInterest,
        propsForEditor = propsForEditor,
    )
}

/** A vendor of a stack's group: its name and its consent switch. */
data class VendorGroup(val title: String, val consentToggle: PredefinedUISwitchSettings)

/** The link under a purpose (shown when the settings ask for purpose links). */
data class PurposeLink(val label: String, val description: String, val url: String?)

/** A purpose row of a category layer, with its link and its legal basis switches. */
data class TcfItemLayer(val item: TcfHolder, val link: PurposeLink?, val legalBasis: List<PredefinedUISwitchSettings>?)

/** A category of the second layer: its id, its purpose rows and its vendor group. */
data class CategoryLayer(val id: String, val items: List<TcfItemLayer>, val vendorGroup: TcfHolder?)
