/*
 * Checks that PushBridge, once companyId holds an app id, accepts a payload whose push_from is the
 * expected lowercase value and refuses a capitalised value or a different source key, and that it
 * refuses even a matching payload without an app id.
 */
package analytics

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PushBridgeTest {
    @After
    fun resetCompany() {
        // PushBridge keeps companyId between tests, so each test puts it back and the second test
        // starts without an app id.
        PushBridge.companyId = ""
    }

    @Test
    fun onlyPushesFromMoEngageAreTakenWhenAnAppIdIsSet() {
        PushBridge.companyId = "APP123"
        assertTrue(PushBridge.isMoEngagePayload(mapOf("push_from" to "moengage", "title" to "Hi")))
        assertFalse(PushBridge.isMoEngagePayload(mapOf("push_from" to "MoEngage")))
        assertFalse(PushBridge.isMoEngagePayload(mapOf("source" to "Insider", "title" to "Hi")))
    }

    @Test
    fun withoutAnAppIdNoPushIsTaken() {
        assertFalse(PushBridge.isMoEngagePayload(mapOf("push_from" to "moengage")))
    }
}
