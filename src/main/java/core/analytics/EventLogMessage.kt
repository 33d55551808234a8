/*
 * Builds log content lazily for a tracked event: kind 0 gives a text line with the event's
 * attribute string, and kind 1 gives a one-item list that pairs the label Event with the
 * serialised event.
 */
package core.analytics

import app.logging.LogUtils
import debug.config.LogData
import sdk.model.Event2

class EventLogMessage private constructor(@JvmField val kind: Int, @JvmField val event: Event2) : () -> Any {

    /**
     * The handler is used only to select kind 0 and is not stored.
     */
    constructor(handler: BasketPageFragmentBase, event: Event2) : this(0, event)

    constructor(event: Event2) : this(1, event)

    override fun invoke(): Any {
        return if (kind == 0) {
            "Core_AnalyticsHandler onEventTracked() : Will update last interaction time if required. Datapoint: " + this.event.attributesString
        } else {
            listOf(LogData("Event", LogUtils.serializeData(Event2.serializer(), this.event)))
        }
    }
}
