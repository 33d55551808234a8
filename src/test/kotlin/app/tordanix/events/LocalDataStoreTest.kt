/*
 * Exercises LocalDataStore on the Robolectric application context. The first test saves two
 * events, marks one flushed through loadCustomer, drops it with flushPending and then empties the
 * store with clearEvents. The second test seeds the older tordanix_preferences file, builds a
 * store, checks that the settings, customer id and events come through, and checks that the old
 * file is left empty.
 */
package app.tordanix.events

import android.content.Context
import kotlinx.coroutines.runBlocking
import model.TordanixEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Tordanix SDK's event store: what it keeps between flushes and what it takes over from its older preferences. */
@RunWith(RobolectricTestRunner::class)
class LocalDataStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only the id and the data map vary; every other event field is fixed.
     */
    private fun event(id: String, data: Map<String, Any>? = null) =
        TordanixEvent(id, "2026-01-01T00:00:00.000Z", null, "inst", "1.0", "1", "productViewed", data, null)

    @Test
    fun flushedEventsAreMarkedThenDroppedAndTheRestKept() = runBlocking {
        val store = LocalDataStore(context)
        store.saveEvent(event("a"))
        store.saveEvent(event("b", mapOf("productId" to "p1")))
        // Passing event "a" with true marks the stored "a" as flushed. The order [true, false]
        // also shows that events load back in save order.
        store.loadCustomer(listOf(event("a")), true)
        assertEquals(listOf(true, false), store.loadEvents().map { it.flushed })
        // Only the events marked flushed are removed.
        store.flushPending()
        val left = store.loadEvents()
        assertEquals(listOf("b"), left.map { it.id })
        // The data map survives the round trip through storage with its key and value.
        assertEquals(mapOf("productId" to "p1"), left[0].data)
        store.clearEvents()
        assertTrue(store.loadEvents().isEmpty())
    }

    @Test
    fun olderPreferencesMoveIntoTheStoreOnceAndAreCleared() = runBlocking {
        val old = context.getSharedPreferences("tordanix_preferences", Context.MODE_PRIVATE)
        old.edit()
            .putBoolean("IS_FIRST_APP_RUN_KEY", false)
            .putString("CUSTOMER_ID_KEY", "c1")
            .putString("EVENTS_KEY", toJsonArray(listOf(event("e1"))).toString())
            .commit()
        // The store is created only after the old preferences exist, so it can take them over.
        val store = LocalDataStore(context)
        // The first-run flag written as false in the old file reads back as false.
        assertFalse(store.loadSettings())
        assertEquals("c1", store.loadCustomerId(null))
        // No email was in the old file, so the null default comes back.
        assertNull(store.loadEmail(null))
        assertEquals(listOf("e1"), store.loadEvents().map { it.id })
        // Taking over the old values leaves the old preferences file with no entries.
        assertTrue(old.all.isEmpty())
        // The identity clear removes the customer id the migration brought in.
        store.clearIdentity()
        assertNull(store.loadCustomerId(null))
    }
}
