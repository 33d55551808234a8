// Stands in for the Usercentrics SDK's UI models of its banner layers (not served by any registry):
// headers, links, buttons, cards, sections and tabs as the layer builder
// (app.consent.layer.ConsentLayerBuilder) and its mappers build them.
package uimodel

import app.settings.ConsentService
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import settingsmodel.TextAlignment
import shared.ValueTrio
import tcfdata.CategoryEntry
import tcfdata.LinkElement
import theme.ThemeCustomization
import labels.LayerLabels
import common.ValueTriple

/** The legacy settings a layer is built from (categories, services, controller id). */
typealias LayerData = app.settings.ConsentSettings

enum class ButtonType { ACCEPT_ALL, DENY_ALL, MANAGE_SETTINGS, SAVE_SETTINGS }

data class ButtonStyles(
    val acceptAll: Any? = null,
    val denyAll: Any? = null,
    val manageSettings: Any? = null,
    val saveSettings: Any? = null,
)

data class ButtonModel(val label: String, val type: ButtonType, val style: Any?)

enum class LinkType { URL, MANAGE_SETTINGS, VENDOR_LIST }

data class LinkModel(val label: String, val url: String?, val type: LinkType, val element: LinkElement) {
    /** A link without a label, or a URL link without a URL, shows nothing. */
    fun isEmpty(): Boolean = label.isBlank() || (type == LinkType.URL && url.isNullOrBlank())

    companion object {
        fun from(label: String, url: String?, element: LinkElement): LinkModel =
            LinkModel(label, url, LinkType.URL, element)
    }
}

data class HeaderModel(
    val title: String,
    val subtitle: String?,
    val description: String,
    val links: List<LinkModel>,
    val alignment: TextAlignment,
    val logoUrl: String?,
    val logoPosition: Any?,
    val closeIsIcon: Boolean?,
    val closeLabel: String?,
)

data class LanguageOption(val isoCode: String)

data class LanguageSelector(val options: List<LanguageOption>, val selected: LanguageOption)

/** A switch: disabled when the user can't change it, on when [currentValue]. */
data class ToggleModel(val disabled: Boolean, val currentValue: Boolean)

class GeneralLabels
class ExtraLabels

/** The labels of the storage information of a vendor or service. */
data class StorageLabels(
    val title: String = "",
    val maximumAge: String = "",
    val nonCookieStorage: String = "",
    val cookieRefresh: String = "",
    val storedInformation: String = "",
)

data class TextValue(val text: String)
data class UrlValue(val url: String)

/** A titled part of a service's or vendor's details. */
data class DetailSection(val title: String, val value: Any)

data class ProviderInfo(val name: String, val address: String, val country: String, val privacyPolicyUrl: String)

data class ServiceDetails(
    val service: ConsentService? = null,
    val id: String = service?.id ?: "",
    val hideToggle: Boolean = false,
    val displayFormat: Any? = null,
    val consentHistory: Any? = null,
    val storageSection: Any? = null,
    val sections: List<Any> = emptyList(),
    val dataProtection: ProviderInfo? = null,
)

data class ServiceList(val services: List<ServiceDetails>)
data class DetailsContent(val details: ServiceDetails)
data class DescriptionModel(val title: String, val description: Any?, val illustrations: Any?)
data class VendorCountModel(val label: String, val count: String)
data class PurposeDetails(val description: DescriptionModel, val vendorCount: VendorCountModel)
data class ControllerIdModel(val label: String, val id: String)

/** A purpose, special feature or vendor as a card shows it. */
data class TcfItemProps(
    val id: String,
    val number: Int,
    val title: String,
    val description: Any?,
    val illustrations: Any?,
    val vendorCount: Int,
    val consent: Boolean?,
    val legitimateInterest: Boolean?,
    val showToggle: Boolean,
    val showLegitimateInterestToggle: Boolean,
) {
    constructor(purpose: TCFPurpose, showToggle: Boolean, legitimateInterestToggle: Boolean) : this(
        ServicesIdStrategy.id(purpose), purpose.c, purpose.d, purpose.a_4, purpose.b, purpose.k ?: 0,
        purpose.e, purpose.g, showToggle && purpose.h, legitimateInterestToggle && purpose.i,
    )

    constructor(feature: TCFSpecialFeature, showToggle: Boolean) : this(
        ServicesIdStrategy.id(feature), feature.c, feature.d, feature.a_4, feature.b, 0,
        feature.e, null, showToggle && feature.h, false,
    )
}

/** One card of a section: its id, title, description, switch and expandable content. */
data class CardModel(
    val id: String,
    val title: Any?,
    val description: Any?,
    val toggle: ToggleModel?,
    val content: Any?,
    val details: Any? = null,
    val extra: Any? = null,
) {
    constructor(props: TcfItemProps, content: Any?, toggle: ToggleModel?) :
        this(props.id, props.title, props.description, toggle, content)

    /** A category card with its services (shown on the first layer with the manage link). */
    constructor(entry: CategoryEntry, services: ServiceList?, description: String?) :
        this(entry.category.categorySlug, entry.category.label, description, null, services)

    constructor(entry: CategoryEntry, toggle: ToggleModel?, services: ServiceList?, description: String?, content: Any?) :
        this(entry.category.categorySlug, entry.category.label, description, toggle, content ?: services)

    constructor(service: ConsentService, toggle: ToggleModel?, content: Any?) :
        this(ServicesIdStrategy.id(service), service.name, service.serviceDescription, toggle, content)
}

data class SectionModel(val title: String?, val cards: List<CardModel>, val controllerId: ControllerIdModel?)

data class CategoryContent(val sections: List<SectionModel>)
data class VendorContent(val sections: List<SectionModel>)
data class TabModel(val label: String, val content: Any)

data class FirstLayerModel(val presentation: String, val header: HeaderModel, val footer: ValueTrio, val sections: List<SectionModel>) {
    companion object {
        const val DEFAULT_PRESENTATION = "POPUP_CENTER"
    }
}

/** The TCF banner: its customization and labels, the first layer and the second (header, footer, tabs). */
data class TcfLayerModel(
    val customization: ThemeCustomization,
    val labels: LayerLabels,
    val firstLayer: FirstLayerModel,
    val secondLayer: ValueTriple,
)
