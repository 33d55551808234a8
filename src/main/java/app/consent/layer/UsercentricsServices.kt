/*
 * Collects the settings, translation, TCF, CCPA, additional-consent and view-variant collaborators
 * behind LayerBuilderState, and exposes the privately held ones through overriding getters.
 * loadSettings reads the legacy settings on the calling side, then hands this object and those
 * settings to ConsentLayerBuilder inside the dispatcher's task. The callback is driven from the
 * task's success branch.
 */
package app.consent.layer

import app.suspend.AdditionalConsentModeService
import app.ccpa.CcpaDataStore
import app.dispatch3.TaskRunner
import crypto.settings.SettingsManager
import view.ViewVariant
import app.settings7.SettingsProcessor
import consent.TcfService
import app.consent8.LegalBasisLocalizer

class UsercentricsServices internal constructor(
    override val settingsService: SettingsProcessor,
    private val settingsLegacy: SettingsManager,
    override val translationService: LegalBasisLocalizer,
    private val tcfInstance: TcfService,
    private val ccpaInstance: CcpaDataStore,
    private val additionalConsentModeService: AdditionalConsentModeService,
    override val variant: ViewVariant,
    private val dispatcher: TaskRunner
) : LayerBuilderState {
    override val dataHolder: SettingsManager get() = settingsLegacy
    override val optionsHolder: CcpaDataStore get() = ccpaInstance
    /**
     * The TCF service is exposed only as Any, so readers through LayerBuilderState must cast it
     * themselves.
     */
    override val tcfService: Any get() = tcfInstance
    override val adTechProviderSource: AdditionalConsentModeService get() = additionalConsentModeService

    fun loadSettings(callback: (Any?) -> Unit) {
        // Read before dispatching, so the builder works with the settings as they were when
        // loadSettings was called.
        val settings = settingsLegacy.settings
        dispatcher.dispatch {
            ConsentLayerBuilder(
            	this@UsercentricsServices, settings
            ).invoke()
        }.onSuccess {
            callback(it)
        }
    }

    companion object
}
