/*
 * Sends a push intent to TordanixMessagingReceiver with a token and an account id already in
 * LocalDataStore. The receiver must set up the TordanixEventTracker singleton from that storage,
 * flush twice and store one notificationReceived event. That event carries the push's context JSON
 * as nested maps. A second push to the running instance is stored as a second event.
 */
package com.android.ometriasdk.notification

import android.content.Intent
import app.tordanix.events.LocalDataStore
import app.tordanix.events.TordanixEventTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TordanixMessagingReceiverTest {
    @Test
    fun aPushWithAContextSetsTheSdkUpFromStorageAndReportsItsReceiptAsALaterPushDoes() {
        val context = RuntimeEnvironment.getApplication()
        // Both keys are written before the push so that setup can find them.
        LocalDataStore.getInstance(context).putString("API_TOKEN_KEY", "token")
        LocalDataStore.getInstance(context).putString("ACCOUNT_ID_KEY", "account")
        // The payload sits in the "tordanix" extra as JSON with a context object.
        val intent = Intent().putExtra("tordanix", """{"context":{"campaign":"spring","step":2}}""")

        TordanixMessagingReceiver().onReceive(context, intent)

        val tracker = TordanixEventTracker.instance()
        assertEquals("token", tracker.tordanixConfig.apiToken)
        // The receipt is sent at once: the tracker's own flush and the receiver's.
        assertEquals(2, tracker.eventHandler.flushes.size)
        val deadline = System.currentTimeMillis() + 5000
        // The event is saved asynchronously, so this polls every 20 ms for up to five seconds.
        while (tracker.repository.getEvents().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val event = tracker.repository.getEvents().single()
        assertEquals("notificationReceived", event.eventType)
        // The JSON number 2 is expected as the Int 2 inside the nested map.
        assertEquals(mapOf("context" to mapOf("campaign" to "spring", "step" to 2)), event.data)

        // The next push finds the instance running and is reported too.
        TordanixMessagingReceiver().onReceive(context, intent)
        // The deadline is extended by five more seconds for the second event.
        while (tracker.repository.getEvents().size < 2 && System.currentTimeMillis() < deadline + 5000) Thread.sleep(20)
        assertEquals(listOf("notificationReceived", "notificationReceived"), tracker.repository.getEvents().map { it.eventType })
    }
}
