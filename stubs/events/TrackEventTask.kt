// Stand-in for the MoEngage SDK's event-tracking task (not served). With no MoEngage server here,
// the event is kept on the instance's list of tracked events and goes nowhere.
package events

import android.content.Context
import sdk.model.SdkInstance

class TrackEventTask(
    private val instance: SdkInstance,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val eventName: String,
    private val properties: EventProperties,
) : Runnable {
    override fun run() {
        TrackedEvents.record(instance.meta.instanceId, eventName, properties.attributes.toMap())
    }
}

/** The events tracked per instance id, in order. */
object TrackedEvents {
    private val events = HashMap<String, MutableList<Pair<String, Map<String, Any?>>>>()

    fun record(instanceId: String, name: String, attributes: Map<String, Any?>) = synchronized(events) {
        events.getOrPut(instanceId) { ArrayList() }.add(name to attributes)
    }

    fun of(instanceId: String): List<Pair<String, Map<String, Any?>>> = synchronized(events) {
        events[instanceId]?.toList() ?: emptyList()
    }
}
