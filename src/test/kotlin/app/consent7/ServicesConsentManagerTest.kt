/*
 * Drives ServicesConsentManager with a ConsentFixture's storage, processors and logger, and a
 * SettingsManager holding two services, one of them essential. An accept-all decision for the
 * non-essential service is stored as StorageSettings JSON under the settings id.
 * buildServicesState then reads it back and merges the stored consent, its history and the
 * processor id into the service list.
 */
package app.consent7

import org.robolectric.RuntimeEnvironment
import app.consent6.AttentiveConfigBuilder
import app.consents.ConsentsService
import app.settings.ConsentAction
import app.settings.ConsentOrigin
import app.settings.ConsentService
import app.settings.ConsentSettings
import app.settings.LanguageData
import app.settings.LegacyConsent
import app.settings.LocalizedData
import app.json2.JsonUtils
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import consent.ConsentFixture
import consent.data.NewSettingsData
import crypto.settings.SettingsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServicesConsentManagerTest {
    private val fixture = ConsentFixture(RuntimeEnvironment.getApplication())
    private val settingsManager = SettingsManager()
    private val manager = ServicesConsentManager(
        ConsentsService(), settingsManager, fixture.settingsProcessor, fixture.storage, fixture.tcf, fixture.acm, fixture.logger,
    )

    /**
     * Essential services start with consent granted, the others denied, both with an empty
     * history.
     */
    private fun service(id: String, essential: Boolean) = ConsentService(
        id = id, templateId = id, processorId = "p-$id", name = id, version = "1", categoryKey = "c", categoryLabel = "C",
        isEssential = essential, consent = LegacyConsent(emptyList(), essential),
    )

    @Test
    fun aDecisionIsStoredUnderTheSettingsIdAndMergedBackIntoTheServices() {
        val analytics = service("analytics", essential = false)
        settingsManager.settings = ConsentSettings(
            services = listOf(service("essential", essential = true), analytics),
            controllerId = "ctrl", id = "sid", version = "1.0.0",
            ui = AttentiveConfigBuilder(LocalizedData(LanguageData("de"))),
        )
        // The processor's settings use the same 1.0.0, sid and de values as the ConsentSettings
        // above.
        fixture.settingsProcessor.settings = NewSettingsData(UsercentricsSettings(a = "1.0.0", c = "sid", d = "de"), emptyList(), 0)

        manager.updateConsents(
            "ctrl",
            listOf(analytics.copy(consent = LegacyConsent(emptyList(), true))),
            ConsentAction.ACCEPT_ALL_SERVICES,
            ConsentOrigin.EXPLICIT,
        )

        // The key is settings- followed by the settings id, so a record written under any other
        // key fails here at the !!.
        val stored = JsonUtils.json.decodeFromString(
            StorageSettings.serializer(),
            fixture.consentPrefs.getString("settings-sid", null)!!,
        )
        val storedAnalytics = stored.d.single { it.b == "analytics" }
        assertTrue(storedAnalytics.d)
        assertEquals("de", stored.c)
        // The decision also leaves a consent timestamp in storage.
        assertNotNull(runBlocking(Dispatchers.Default) { fixture.storage.latestConsentTimestamp() })

        val state = manager.buildServicesState()
        val merged = state.mergedServices.single { it.id == "analytics" }
        assertTrue(merged.consent.status)
        assertEquals(ConsentAction.ACCEPT_ALL_SERVICES, merged.consent.history.single().action)
        assertEquals("p-analytics", merged.storedId)
        // After the merge, no non-essential service is left in the updated list.
        assertTrue(state.updatedNonEssentialServices.isEmpty())
    }
}
