// Stands in for the Usercentrics SDK's view of its services that the layer builder
// (app.consent.layer.ConsentLayerBuilder) reads (not served by any registry), with the members it
// reads on them under the builder's names.
package app.consent.layer

import app.ccpa.CcpaDataStore
import app.consent8.LegalBasisLocalizer
import app.settings.ConsentSettings
import app.settings7.SettingsProcessor
import app.suspend.AdditionalConsentModeService
import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import common.ValueTriple
import consent.data.NewSettingsData
import crypto.settings.SettingsManager
import settingsmodel.LayerSettings
import view.ViewVariant

interface LayerBuilderState {
    val variant: ViewVariant
    val dataHolder: SettingsManager
    val settingsService: SettingsProcessor
    val translationService: LegalBasisLocalizer
    val optionsHolder: CcpaDataStore
    val tcfService: Any
    val adTechProviderSource: AdditionalConsentModeService
}

/** The CCPA layer's options: whether the opt-out switch starts on. */
data class CcpaLayerOptions(val toggleEnabled: Boolean?)

/** The user's stored CCPA opt-out sets the switch. */
fun CcpaDataStore.getOptions(): CcpaLayerOptions = CcpaLayerOptions(loadCcpaData().c)

val SettingsManager.layerData: ConsentSettings get() = settings

val SettingsProcessor.bundle: NewSettingsData? get() = settings

val NewSettingsData.settings: LayerSettings get() = LayerSettings(data)

val LegalBasisLocalizer.translations: LegalBasisLocalization? get() = localization

val AdditionalConsentModeService.providers: List<AdTechProvider>? get() = adTechProviders

/** The layer's customization, labels and texts (held in the settings' UI part). */
val ConsentSettings.resources: ValueTriple? get() = ui?.data as? ValueTriple

/** The TCF layers' customization, labels and texts (held in the settings' TCF UI part). */
val ConsentSettings.tcfResources: ValueTriple? get() = tcfui?.data as? ValueTriple

/** The vendor's consent. */
val TCFVendor.a_4: Boolean? get() = a
