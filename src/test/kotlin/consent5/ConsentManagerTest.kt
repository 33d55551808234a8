/*
 * Drives ConsentManager over the shared fixture to check which view is chosen after consent
 * initialization. A first visitor gets the first layer. A visitor with stored consents gets none.
 * A visitor outside the EU, when the banner is for the EU only, gets none and has every service
 * accepted under a non-EU action. Both the manager and the services consent manager hold the same
 * SettingsManager, so a test reads its settings after initialization to see the consents that were
 * applied.
 */
package consent5

import app.ccpa.CcpaDataStore
import app.consent6.AttentiveConfigBuilder
import app.consent7.ServicesConsentManager
import app.consents.ConsentsService
import app.settings.ConsentAction
import app.settings.ConsentOrigin
import app.settings.ConsentService
import app.settings.ConsentSettings
import app.settings.GDPROptions
import app.settings.LanguageData
import app.settings.LegacyConsent
import app.settings.LocalizedData
import chat.coroutine.SuspendableHandler
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import common.Holder
import consent.ConsentFixture
import consent.data.NewSettingsData
import crypto.settings.SettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import strategy.CcpaStrategy
import view.ViewResult

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private val fixture = ConsentFixture(RuntimeEnvironment.getApplication())
    /**
     * Shared by dataFacade and manager, so consents written through one are seen by the other.
     */
    private val settingsManager = SettingsManager()
    private val dataFacade = ServicesConsentManager(
        ConsentsService(), settingsManager, fixture.settingsProcessor, fixture.storage, fixture.tcf, fixture.acm, fixture.logger,
    )
    /**
     * The same logger and storage go into the CCPA strategy and both holders.
     */
    private val manager = ConsentManager(
        dataFacade, fixture.storage, settingsManager, fixture.locationStore, fixture.tcf,
        CcpaStrategy(CcpaDataStore(fixture.logger, fixture.storage), fixture.logger, fixture.storage),
        Holder(fixture.logger, fixture.storage), Holder(fixture.logger, fixture.storage),
        SuspendableHandler(), fixture.acm, fixture.logger,
    )
    /**
     * The only service, non-essential and starting with an empty history and no consent.
     */
    private val analytics = ConsentService(
        id = "analytics", templateId = "analytics", processorId = "p1", name = "Analytics", version = "1",
        categoryKey = "marketing", categoryLabel = "Marketing", isEssential = false, consent = LegacyConsent(emptyList(), false),
    )

    /**
     * Seeds all three sources initialization reads: the consent settings with the one service, the
     * settings processor with matching id "sid" and version "1.0.0", and a saved location for the
     * given country.
     */
    private fun settings(onlyInEu: Boolean, country: String) {
        settingsManager.settings = ConsentSettings(
            services = listOf(analytics), controllerId = "ctrl", id = "sid", version = "1.0.0",
            gdpr = GDPROptions(null, onlyInEu),
            ui = AttentiveConfigBuilder(LocalizedData(LanguageData("en"))),
        )
        fixture.settingsProcessor.settings = NewSettingsData(UsercentricsSettings(a = "1.0.0", c = "sid"), emptyList(), 0)
        fixture.locationStore.saveLocation(UsercentricsLocation(country, ""))
    }

    @Test
    fun aFirstVisitorGetsTheBanner() {
        settings(onlyInEu = false, country = "DE")
        // A first initialization with no stored consents should lead to the first layer.
        manager.initializeConsent("ctrl", isFirstInitialization = true)
        assertEquals(ViewResult.FIRST_LAYER, manager.determineViewResult())
    }

    @Test
    fun aVisitorWhoDecidedDoesNotGetTheBannerAgain() {
        settings(onlyInEu = false, country = "DE")
        // The decision is stored before initialization, so the later non-first initialization
        // finds it and skips the banner.
        dataFacade.updateConsents("ctrl", listOf(analytics.copy(consent = LegacyConsent(emptyList(), true))), ConsentAction.ACCEPT_ALL_SERVICES, ConsentOrigin.EXPLICIT)
        manager.initializeConsent("ctrl", isFirstInitialization = false)
        assertEquals(ViewResult.NONE, manager.determineViewResult())
        assertTrue(settingsManager.settings.services.single().consent.status)
    }

    @Test
    fun outsideTheEuAnEuOnlyBannerIsSkippedAndAllServicesAccepted() {
        // The gdpr option limits the banner to the EU and the visitor is in the US, so
        // initialization accepts the service on its own.
        settings(onlyInEu = true, country = "US")
        manager.initializeConsent("ctrl", isFirstInitialization = true)
        assertEquals(ViewResult.NONE, manager.determineViewResult())
        assertTrue(settingsManager.settings.services.single().consent.status)
        // The acceptance is recorded in the service's history with the NON_EU_REGION action as its
        // last entry.
        assertEquals(ConsentAction.NON_EU_REGION, settingsManager.settings.services.single().consent.history.last().action)
    }
}
