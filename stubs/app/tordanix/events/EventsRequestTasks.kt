// Stand-ins for the Tordanix (renamed Ometria) SDK's tasks after a failed events request (not
// served): a retry resends the events (recorded on the repository: no Tordanix server here), and a
// flush state update sets the stored events' flushed flag, so unflushed ones go with the next flush.
package app.tordanix.events

import config.Repository
import kotlinx.coroutines.CoroutineScope
import mobileevents.MobileEvent
import kotlin.coroutines.Continuation

class RetryEventsTask(
    private val repository: Repository,
    private val events: List<MobileEvent>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        synchronized(repository.retries) { repository.retries.add(events.map { it.eventId }) }
    }
}

class UpdateEventsFlushStateTask(
    private val repository: Repository,
    private val events: List<MobileEvent>?,
    private val flushed: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** The stored events among the request's (all of them when it carried none) get the flag. */
    override suspend fun invoke(scope: CoroutineScope) {
        val store = repository.localDataStore
        if (events == null) {
            store.loadCustomer(null, flushed)
            return
        }
        val ids = events.map { it.eventId }.toSet()
        store.loadCustomer(store.loadEvents().filter { it.id in ids }, flushed)
    }
}
