/*
 * Runs TcfDataHandler against a real UsercentricsInstance, reaching its ACM service and location
 * store through the instance's locator, and reads what the handler hands on from instance.events
 * and instance.mediated. The handler takes the instance, the service consents and a branch number.
 * The tests check that the AC string is sent only once ad-tech providers exist, that the mediation
 * result's inEea follows the stored location, and that branch 0 adds a ConsentUpdated event while
 * branch 1 adds none.
 */
package app.consent5

import app.suspend.AdditionalConsentModeService
import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import location.LocationStore
import loglevel.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The TCF update handed on after a TCF decision: mediation with the EEA flag, and the AC string. */
@RunWith(RobolectricTestRunner::class)
class TcfDataHandlerTest {
    private val instance = UsercentricsInstance(
        UsercentricsOptions("sid", "", "latest", 10000L, LogLevel.NONE, "", false, null, 10000L),
        RuntimeEnvironment.getApplication(),
    )
    private val acm = instance.locator.acmService.value as AdditionalConsentModeService
    private val consents = arrayListOf(UsercentricsServiceConsent("tpl", true, "Service", "1.0", false))
    private val data = TCFData(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), "TCSTRING", 0)

    /**
     * The latest event, cast so that a wrong event type fails the test.
     */
    private fun dispatched(): ConsentUpdated = instance.events.last() as ConsentUpdated

    @Test
    fun theAcStringGoesOutOnlyWithItsProviders() {
        // With an AC string but no providers, the dispatched acString is empty while the TC string
        // passes through.
        acm.acString = "2~1~dv."
        TcfDataHandler(instance, consents, 0).invoke(data)
        assertEquals("", dispatched().acString)
        assertEquals("TCSTRING", dispatched().tcString)

        acm.adTechProviders = listOf(AdTechProvider("Provider", 1, "https://p.example", true))
        TcfDataHandler(instance, consents, 0).invoke(data)
        assertEquals("2~1~dv.", dispatched().acString)
    }

    @Test
    fun mediationCarriesWhetherTheUserIsInTheEeaAndOnlyBranchZeroDispatches() {
        (instance.locator.locationStore.value as LocationStore).location = UsercentricsLocation("DE", "BY")
        // Branch 1 mediates with the DE location but adds no event.
        TcfDataHandler(instance, consents, 1).invoke(data)
        assertTrue(instance.mediated!!.second!!.inEea)
        assertTrue(instance.events.isEmpty())

        (instance.locator.locationStore.value as LocationStore).location = UsercentricsLocation("US", "CA")
        TcfDataHandler(instance, consents, 0).invoke(data)
        assertFalse(instance.mediated!!.second!!.inEea)
        assertEquals(consents, dispatched().consents)
    }
}
