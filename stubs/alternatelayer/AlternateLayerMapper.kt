// Stands in for the Usercentrics SDK's mapper of the CCPA banner layer (not served by any
// registry): the categories with their services, and the opt-out ("do not sell") switch.
package alternatelayer

import app.settings.ConsentCategory
import app.settings.ConsentService
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import common.ValueTriple
import defaultlayer.CategoryLayerModel
import defaultlayer.categorySection
import settingsmodel.LayerSettings
import theme.ThemeCustomization
import uimodel.ToggleModel

class AlternateLayerMapper(
    private val settings: LayerSettings,
    private val customization: ThemeCustomization,
    private val labels: ValueTriple,
    private val controllerId: String,
    private val categories: List<ConsentCategory>,
    private val services: List<ConsentService>,
    private val toggleEnabled: Boolean,
    private val translations: LegalBasisLocalization,
) {
    fun map(): CategoryLayerModel = CategoryLayerModel(
        customization,
        labels,
        listOf(categorySection(settings, translations, controllerId, categories, services)),
        ToggleModel(false, toggleEnabled),
    )
}
