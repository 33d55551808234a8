/*
 * Checks when TordanixEventTracker hands queued events to its event handler. The repository is
 * built from a remote source, a LocalDataStore and an executor, and EventHandlerState records each
 * flushed batch in its flushes list. Ten unsent events flush once and block another flush inside
 * ten seconds. Eight stay queued. Foreground and background events flush at once.
 */
package app.tordanix.events

import config.Repository
import data.RemoteDataSource
import executor.SdkExecutor
import network.ApiClient
import handlers.EventHandlerState
import model.SdkEventType
import model.TordanixEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TordanixEventTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The API client gets a literal token; none of these tests checks the remote side.
     */
    private val repository = Repository(
        RemoteDataSource(ApiClient(config.ApiClient("token", context))),
        LocalDataStore(context),
        SdkExecutor(),
    )
    /**
     * Each test reads the batches this handler records.
     */
    private val handler = EventHandlerState(context, repository)
    private val tracker = TordanixEventTracker().apply { eventHandler = handler }

    /**
     * Saves straight through the repository, bypassing the tracker, with ids "0" up to count minus
     * one.
     */
    private fun queue(count: Int) = repeat(count) {
        repository.saveEvent(TordanixEvent("$it", "t", null, null, null, "1", "productViewed", null, null))
    }

    @Test
    fun tenUnsentEventsFlushOnceInTenSeconds() {
        queue(10)
        // Tracking an event is what triggers the check against the queued count.
        tracker.trackEvent(SdkEventType.PROFILE_IDENTIFIED, null)
        assertEquals(1, handler.flushes.size)
        // The new event is saved asynchronously, so the batch holds the ten queued ones and
        // perhaps the new one.
        assertTrue(handler.flushes[0].size >= 10)
        // A second event inside the ten-second window is only queued.
        tracker.trackEvent(SdkEventType.PROFILE_IDENTIFIED, null)
        assertEquals(1, handler.flushes.size)
    }

    @Test
    fun fewerThanTenUnsentEventsStayQueued() {
        // Eight queued events stay under ten, even if the tracked one is counted.
        queue(8)
        tracker.trackEvent(SdkEventType.PROFILE_IDENTIFIED, null)
        assertEquals(0, handler.flushes.size)
    }

    @Test
    fun lifecycleEventsFlushAtOnce() {
        tracker.trackEvent(SdkEventType.APP_FOREGROUNDED, null)
        tracker.trackEvent(SdkEventType.APP_BACKGROUNDED, null)
        // Each lifecycle event flushes on its own, with nothing queued and within seconds of the
        // other.
        assertEquals(2, handler.flushes.size)
    }
}
