// Stands in for the Usercentrics SDK's mapper of the default (GDPR) banner layer (not served by any
// registry): the categories with their services and switches, and the controller id.
package defaultlayer

import app.settings.ConsentCategory
import app.settings.ConsentService
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import common.ValueTriple
import settingsmodel.LayerSettings
import tcfdata.TcfDataMapper
import theme.ThemeCustomization
import uimodel.CardModel
import uimodel.ControllerIdModel
import uimodel.SectionModel
import uimodel.ServiceDetails
import uimodel.ServiceList
import uimodel.ToggleModel

/** A non-TCF layer: its customization, labels, the category section and, for CCPA, the opt-out switch. */
data class CategoryLayerModel(
    val customization: ThemeCustomization,
    val labels: ValueTriple,
    val sections: List<SectionModel>,
    val optOutToggle: ToggleModel? = null,
)

/** One card per category that has services: essential categories can't be switched off. */
fun categorySection(
    settings: LayerSettings,
    translations: LegalBasisLocalization,
    controllerId: String,
    categories: List<ConsentCategory>,
    services: List<ConsentService>,
): SectionModel {
    val cards = TcfDataMapper.categoriesWithServices(categories, services).map { entry ->
        val serviceList = ServiceList(entry.services.map {
            ServiceDetails(service = it, displayFormat = settings.B, consentHistory = it.consent.history)
        })
        val toggle = ToggleModel(entry.category.isEssential, entry.services.all { it.consent.status })
        CardModel(entry, toggle, serviceList, entry.category.description, null)
    }
    return SectionModel(null, cards, ControllerIdModel(translations.a_4.f, controllerId))
}

class DefaultLayerMapper(
    private val settings: LayerSettings,
    private val customization: ThemeCustomization,
    private val labels: ValueTriple,
    private val translations: LegalBasisLocalization,
    private val controllerId: String,
    private val categories: List<ConsentCategory>,
    private val services: List<ConsentService>,
) {
    fun map(): CategoryLayerModel = CategoryLayerModel(
        customization,
        labels,
        listOf(categorySection(settings, translations, controllerId, categories, services)),
    )
}
