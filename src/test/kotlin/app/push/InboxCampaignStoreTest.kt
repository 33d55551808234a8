package app.push

import android.os.Bundle
import config.SdkConfig
import config.region.InitConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pushbase.redirect.RedirectionHandler
import repository.LocalRepository
import sdk.model.InstanceInfo
import sdk.model.SdkInstance

/** The push inbox: a shown campaign is stored, and a click marks it by campaign id or received time. */
@RunWith(RobolectricTestRunner::class)
class InboxCampaignStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val sdkInstance = SdkInstance(InstanceInfo("inbox-app", true), InitConfig("inbox-app"), SdkConfig())
    private val store = InboxCampaignStore(LocalRepository(context, sdkInstance), sdkInstance)

    private fun push(campaignId: String?, receivedTime: Long? = null) = Bundle().apply {
        campaignId?.let { putString("gcm_campaign_id", it) }
        receivedTime?.let { putLong("MOE_MSG_RECEIVED_TIME", it) }
    }

    @Test
    fun aClickMarksTheStoredCampaignByItsIdElseByItsReceivedTime() {
        val parser = RedirectionHandler(sdkInstance, 3)
        assertTrue(store.insertCampaign(parser.parsePayload(push("c1", 1000L))) > 0)
        assertTrue(store.insertCampaign(parser.parsePayload(push("c2", 2000L))) > 0)

        assertEquals(1, store.markMessageClicked(push("c1")))
        // An id the inbox doesn't hold falls back to the received time the payload carries.
        assertEquals(1, store.markMessageClicked(push("c9", 2000L)))
        assertEquals(0, store.markMessageClicked(push("c9", 3000L)))
        assertEquals(-1, store.markMessageClicked(push("c9")))
        assertEquals(-1, store.markMessageClicked(push(null, 1000L)))
    }
}
