// Stand-in for the Attentive SDK's event tracker (not served): it holds the configuration, and with
// no Attentive server here the events it records are kept locally.
package attentive

class AttentiveEventTracker private constructor() {
    var config: AttentiveConfig? = null
    val events: MutableList<Any> = ArrayList()

    fun record(event: Any) {
        synchronized(events) { events.add(event) }
    }

    companion object {
        private val tracker = AttentiveEventTracker()

        @JvmStatic
        fun getInstance(): AttentiveEventTracker = tracker
    }
}
