// Stands in for the Usercentrics SDK's mapper from loaded settings to the legacy settings model
// (not served by any registry): categories, and each aggregated service with its category and a
// consent that starts at its default, and the language of its UI texts.
package consent

import app.consent6.AttentiveConfigBuilder
import app.settings.ConsentCategory
import app.settings.ConsentService
import app.settings.ConsentSettings
import app.settings.LanguageData
import app.settings.LegacyConsent
import app.settings.LocalizedData
import app.settings.PredefinedUIURLs
import com.usercentrics.sdk.v2.settings.data.CCPASettings
import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import app.tcfui.TCFSettings
import consent.data.NewSettingsData

class ConsentManager() {
    /** The SDK's consent manager as its service locator builds it (ComponentFactory kind 15): it keeps its parts. */
    constructor(
        coordinator: Any?, deviceStorage: Any?, consentDataService: Any?, typedStore: Any?, stateTracker: Any?,
        bundle: Any?, auditor: Any?, writer: Any?, settingsOrchestrator: Any?, remoteConfigService: Any?, logger: Any?,
    ) : this() {
        parts = listOf(coordinator, deviceStorage, consentDataService, typedStore, stateTracker, bundle, auditor, writer,
            settingsOrchestrator, remoteConfigService, logger)
    }

    var parts: List<Any?> = emptyList()
        private set

    fun mapSettings(
        settingsResponse: NewSettingsData,
        ccpaMode: CCPASettings?,
        translations: LegalBasisLocalization,
        variantSlug: String?,
    ): ConsentSettings {
        val settings = settingsResponse.data
        val categories = settings.G.orEmpty().filterNot { it.e }.map {
            ConsentCategory(it.a, it.b, it.c, it.d)
        }
        val categoriesBySlug = categories.associateBy { it.categorySlug }
        val services = settingsResponse.services.filterIsInstance<UsercentricsService>().mapNotNull { service ->
            val category = categoriesBySlug[service.A] ?: return@mapNotNull null
            val essential = service.U || category.isEssential
            ConsentService(
                id = service.a,
                templateId = service.a,
                processorId = "",
                name = service.b ?: service.a,
                version = service.c.orEmpty(),
                categoryKey = category.categorySlug,
                categoryLabel = category.label,
                isEssential = essential,
                consent = LegacyConsent(emptyList(), essential || service.S == true),
                userConsent = service.S,
                legalBasis = service.p.orEmpty().map { translations.b[it] ?: it },
                disableLegalBasis = service.T == true,
                urls = PredefinedUIURLs("", "", "", ""),
            )
        }
        return ConsentSettings(
            categories = categories,
            services = services,
            ccpa = ccpaMode,
            id = settings.c,
            isTcfEnabled = settings.t != null,
            version = settings.a,
            framework = variantSlug?.takeIf { ccpaMode != null },
            ui = AttentiveConfigBuilder(LocalizedData(LanguageData(settings.d))),
            tcfui = TCFSettings(LocalizedData(LanguageData(settings.d))),
        )
    }
}
